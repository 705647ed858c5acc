/*
 * Checks SettingActivity's log-out. After a confirm dialog, the local token is set to an empty
 * string and the saved LoginBean is removed. The server forgets the token, while NIM stays logged
 * in. Without a logged-in user, the log-out row is not shown at all.
 */
package com.dradalix.user.module.set

import android.view.View
import android.widget.TextView
import com.dradalix.baselibrary.utils.PreferenceTools
import com.dradalix.baselibrary.utils.SPUtils
import com.dradalix.user.R
import com.dradalix.user.loginAs
import com.dradalix.user.protocol.LoginBean
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.StatusCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.pelribex.livePlay.testing.Backend
import org.pelribex.livePlay.testing.waitFor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun logOutEndsTheSessionAndEntersNimAsVisitor() {
        // loginAs gives the session a real token on the fake server, so the server side can be
        // checked afterwards.
        val token = loginAs("13800000000").token
        val act = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val logOut = act.findViewById<TextView>(R.id.tvLoginOut)
        assertEquals(View.VISIBLE, logOut.visibility)
        logOut.performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvConfirm).performClick()
        waitFor { act.isFinishing }
        // The token is set to "" rather than removed, so the null default is not what comes back.
        assertEquals("", SPUtils.getString(act, "userToken", null))
        assertNull(PreferenceTools.getObj(act, "userInfo", LoginBean::class.java))
        assertNull(backend.server.store().userOf(token))
        // NIM is still LOGINED after the log-out, not logged out.
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus())
    }

    @Test
    fun logOutIsHiddenWithoutAUser() {
        val act = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertEquals(View.GONE, act.findViewById<TextView>(R.id.tvLoginOut).visibility)
    }
}
