/*
 * Tests ResetPwdActivity, which uses the sign-up layout under a forgot-password title, against the
 * Backend fake server. A reset needs an SMS code requested first. The new password is proven by
 * logging in with it through loginAs. A wrong code must leave the screen open and show the
 * server's message.
 */
package com.dradalix.user.module.resetPwd

import com.dradalix.user.loginAs
import kotlinx.android.synthetic.main.activity_sign.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.pelribex.livePlay.testing.Backend
import org.pelribex.livePlay.testing.waitFor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ResetPwdActivityTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun resetSetsTheNewPassword() {
        val act = Robolectric.buildActivity(ResetPwdActivity::class.java).setup().get()
        assertEquals("忘记密码", act.tvTitle.text)
        act.etPhone.setText("13800000000")
        act.etPwd.setText("654321")
        act.etConfirmPwd.setText("654321")
        act.tvSign.performClick()
        // Submitting before tvGetCode was clicked is refused locally with a toast, without waiting
        // on the server.
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast())
        act.tvGetCode.performClick()
        // The disabled tvGetCode marks that the code request went out. After that, the store holds
        // the code read below.
        waitFor { !act.tvGetCode.isEnabled }
        act.etVerify.setText(backend.server.store().smsCode("13800000000"))
        act.tvSign.performClick()
        waitFor { act.isFinishing }
        assertEquals("13800000000", loginAs("13800000000", "654321").mobile)
    }

    @Test
    fun aWrongSmsCodeShowsTheServersMessage() {
        val act = Robolectric.buildActivity(ResetPwdActivity::class.java).setup().get()
        act.etPhone.setText("13800000000")
        act.etPwd.setText("654321")
        act.etConfirmPwd.setText("654321")
        act.tvGetCode.performClick()
        waitFor { !act.tvGetCode.isEnabled }
        // Picks a code that differs from the real one, whatever the server generated: 111111 if
        // the real code is 000000, otherwise 000000.
        act.etVerify.setText(if (backend.server.store().smsCode("13800000000") == "000000") "111111" else "000000")
        act.tvSign.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "验证码错误或已过期" }
        assertFalse(act.isFinishing)
    }
}
