/*
 * Tests the sign-up screen SignAct and the SignSuccessActivity that follows it, against the
 * Backend fake server. formWithCodeSent prepares a form whose SMS code already exists in the
 * server's store. The tests then fill the code, the passwords and the agreement checkbox. They
 * expect either the account to exist, proven by logging in with loginAs, or a toast while the
 * screen stays open. The success screen picks its text from the "type" extra.
 */
package com.dradalix.user.module.sign

import android.content.Intent
import android.widget.TextView
import com.dradalix.user.R
import com.dradalix.user.loginAs
import com.dradalix.user.module.successBack.SignSuccessActivity
import kotlinx.android.synthetic.main.activity_sign.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.pelribex.livePlay.testing.Backend
import org.pelribex.livePlay.testing.waitFor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SignActTest {
    @get:Rule
    val backend = Backend()

    /** The sign-up form with 13700000000 typed and its SMS code sent by the server. */
    private fun formWithCodeSent(): SignAct {
        val act = Robolectric.buildActivity(SignAct::class.java).setup().get()
        act.etPhone.setText("13700000000")
        act.tvGetCode.performClick()
        // The wait is on the server's store rather than on a view, so callers can read the code
        // right away.
        waitFor { backend.server.store().smsCode("13700000000") != null }
        return act
    }

    @Test
    fun signUpCreatesTheAccount() {
        val act = formWithCodeSent()
        act.etVerify.setText(backend.server.store().smsCode("13700000000"))
        act.etPwd.setText("abcdef")
        act.etConfirmPwd.setText("abcdef")
        // Every field is filled but the agreement is unchecked, so tvSign is not selected;
        // checking the box alone selects it.
        assertFalse(act.tvSign.isSelected)
        act.checkbox.isChecked = true
        assertTrue(act.tvSign.isSelected)
        act.tvSign.performClick()
        waitFor { act.isFinishing }
        assertEquals("13700000000", loginAs("13700000000", "abcdef").mobile)
    }

    @Test
    fun aWrongSmsCodeIsRefusedWithTheServersMessage() {
        val act = formWithCodeSent()
        // Picks a code that differs from the real one: 111111 if the server generated 000000,
        // otherwise 000000.
        act.etVerify.setText(if (backend.server.store().smsCode("13700000000") == "000000") "111111" else "000000")
        act.etPwd.setText("abcdef")
        act.etConfirmPwd.setText("abcdef")
        act.checkbox.isChecked = true
        act.tvSign.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "验证码错误或已过期" }
        assertFalse(act.isFinishing)
    }

    @Test
    fun passwordsThatDifferAreRefusedBeforeAnyRequest() {
        // No code is requested here. The mismatch is caught before any request, so the toast is
        // read at once without waiting.
        val act = Robolectric.buildActivity(SignAct::class.java).setup().get()
        act.etPhone.setText("13700000000")
        act.etVerify.setText("123456")
        act.etPwd.setText("abcdef")
        act.etConfirmPwd.setText("abcdeg")
        act.checkbox.isChecked = true
        act.tvSign.performClick()
        assertEquals("两次出入的密码不一致", ShadowToast.getTextOfLatestToast())
        assertFalse(act.isFinishing)
    }

    @Test
    fun successScreenTellsSignUpFromReset() {
        // Type 0 is the password-reset case. With no extra, the same screen reads as sign-up.
        val reset = Robolectric.buildActivity(SignSuccessActivity::class.java,
            Intent().putExtra("type", 0)).setup().get()
        assertEquals("已重新设置密码", reset.findViewById<TextView>(R.id.tvSuccessDesc).text)
        // tvOneLogin finishes the success screen.
        reset.findViewById<TextView>(R.id.tvOneLogin).performClick()
        assertTrue(reset.isFinishing)
        val sign = Robolectric.buildActivity(SignSuccessActivity::class.java).setup().get()
        assertEquals("注册成功", sign.findViewById<TextView>(R.id.tvSuccessDesc).text)
    }
}
