/*
 * Exercises LoginAct against the Backend rule's fake server. It covers password login, the
 * server's error toast, and SMS login behind an image captcha. It also checks that the login
 * button is selected only when the fields of the mode shown are filled. Each success path waits
 * for the activity to finish and then checks what was persisted: the token and user id in SPUtils
 * and the LoginBean under "userInfo" in PreferenceTools. The server's store is both read (userOf,
 * smsCode, captchaAnswer) and configured (setCaptchaSwitch) by the tests.
 */
package com.dradalix.user.module.login

import android.view.View
import com.dradalix.baselibrary.utils.PreferenceTools
import com.dradalix.baselibrary.utils.SPUtils
import com.dradalix.user.module.login.presenter.LoginPresenter
import com.dradalix.user.protocol.LoginBean
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.StatusCode
import kotlinx.android.synthetic.main.act_login.*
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
class LoginActTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun passwordLoginSavesTheSessionAndLogsIntoNim() {
        val act = Robolectric.buildActivity(LoginAct::class.java).setup().get()
        act.etPhone.setText("13800000000")
        act.etPwd.setText("123456")
        // In password mode, phone plus password is enough to select tvLogin.
        assertTrue(act.tvLogin.isSelected)
        act.tvLogin.performClick()
        waitFor { act.isFinishing }
        val token = SPUtils.getString(act, "userToken", null)
        // The saved user id must be the one the server's store maps the saved token to.
        assertEquals(backend.server.store().userOf(token).toString(), SPUtils.getString(act, "userId", null))
        assertEquals("13800000000", PreferenceTools.getObj(act, "userInfo", LoginBean::class.java)!!.mobile)
        // The NIM login follows the app login asynchronously, so it is awaited on its own after
        // the screen finished.
        waitFor { NIMClient.getStatus() == StatusCode.LOGINED }
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        val act = Robolectric.buildActivity(LoginAct::class.java).setup().get()
        act.etPhone.setText("13800000000")
        act.etPwd.setText("654321")
        act.tvLogin.performClick()
        // The toast text is the server's answer, so it can only be awaited, not read right after
        // the click.
        waitFor { ShadowToast.getTextOfLatestToast() == "账号或密码错误" }
        assertFalse(act.isFinishing)
    }

    @Test
    fun smsLoginAsksForTheCaptchaWhenTheSwitchIsOn() {
        val store = backend.server.store()
        // The switch is set before the activity starts, so opening SMS mode fetches a captcha
        // image and shows etVerifyCode.
        store.setCaptchaSwitch(true)
        val act = Robolectric.buildActivity(LoginAct::class.java).setup().get()
        act.tvVerifyCode.performClick()
        waitFor { act.ivVerifyImg.drawable != null }
        assertEquals(View.VISIBLE, act.etVerifyCode.visibility)
        // LoginPresenter keeps the captcha key in a private field. Reflection reads it so the
        // store can give the matching answer.
        val key = LoginPresenter::class.java.getDeclaredField("captchaKey").apply { isAccessible = true }
            .get(act.presenter) as String
        act.etPhone.setText("13800000001")
        act.etVerifyCode.setText(store.captchaAnswer(key))
        act.tvGetCode.performClick()
        // The SMS code only exists in the store after the server handled tvGetCode's request,
        // which carried the captcha answer.
        waitFor { store.smsCode("13800000001") != null }
        act.etCode.setText(store.smsCode("13800000001"))
        act.tvLogin.performClick()
        waitFor { act.isFinishing }
        assertEquals(store.userOf(SPUtils.getString(act, "userToken", null)).toString(), SPUtils.getString(act, "userId", null))
    }

    @Test
    fun theLoginButtonFollowsTheFieldsOfTheModeShown() {
        val act = Robolectric.buildActivity(LoginAct::class.java).setup().get()
        act.etPhone.setText("13800000000")
        // tvVerifyCode toggles between password and SMS mode. Each toggle rechecks the button
        // against the fields of the new mode.
        act.tvVerifyCode.performClick()
        act.etCode.setText("123456")
        assertTrue(act.tvLogin.isSelected)
        // back to password mode with no password typed
        act.tvVerifyCode.performClick()
        assertFalse(act.tvLogin.isSelected)
        // and to SMS mode with no code typed
        act.etCode.setText("")
        act.etPwd.setText("123456")
        assertTrue(act.tvLogin.isSelected)
        act.tvVerifyCode.performClick()
        assertFalse(act.tvLogin.isSelected)
    }
}
