/*
 * Tests login on the user tab: entering an account and password swaps the login form for the user
 * panel, caches the account and logs in to the NIM client, while a stored token the server rejects
 * brings the login form back. start() hosts a fresh fragment in a plain activity and returns its
 * view, and the views are reached through the Kotlin synthetic properties of the frag_user layout.
 */
package org.pelribex.livePlay.module.user

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dradalix.baselibrary.utils.SPUtils
import com.dradalix.user.loginAs
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.StatusCode
import kotlinx.android.synthetic.main.frag_user.view.*
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.pelribex.livePlay.testing.Backend
import org.pelribex.livePlay.testing.waitFor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** UserFragment is a tab of MainStatusActivity; here it runs in a plain FragmentActivity. */
@RunWith(RobolectricTestRunner::class)
class UserFragmentTest {
    @get:Rule
    val backend = Backend()

    private fun start(): View {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val frag = UserFragment()
        // commitNow adds the fragment at once, so requireView() works on the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, frag).commitNow()
        return frag.requireView()
    }

    @Test
    fun loginOnTheTabShowsTheUser() {
        val view = start()
        assertEquals(View.VISIBLE, view.constrainLogin.visibility)
        view.etPhone.setText("13800000000")
        view.etPwd.setText("123456")
        view.tvLogin.performClick()
        // Login answers asynchronously, so the test waits for the user panel to appear.
        waitFor { view.frameUserInfo.visibility == View.VISIBLE }
        assertEquals(View.GONE, view.constrainLogin.visibility)
        assertEquals("球迷小李", view.tvUserName.text.toString())
        // After login the account is kept in shared preferences under account_cache.
        assertEquals("13800000000", SPUtils.getString(view.context, "account_cache", null))
        // The chat client's login is awaited as well, after the app login has shown the user.
        waitFor { NIMClient.getStatus() == StatusCode.LOGINED }
    }

    @Test
    fun aTokenTheServerNoLongerTakesShowsTheLoginAgain() {
        val user = loginAs("13800000000")
        // Appending a character makes the stored token differ from the one the server issued.
        SPUtils.setString(RuntimeEnvironment.getApplication(), "userToken", user.token + "0")
        val view = start()
        // At first the panel shows from the stored token, until the server's refusal switches the
        // tab back to the login form.
        assertEquals(View.VISIBLE, view.frameUserInfo.visibility)
        waitFor { view.constrainLogin.visibility == View.VISIBLE }
        assertEquals(View.GONE, view.frameUserInfo.visibility)
    }
}
