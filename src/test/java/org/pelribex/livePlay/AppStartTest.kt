package org.pelribex.livePlay

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.pelribex.livePlay.module.SplashStatusActivity
import org.pelribex.livePlay.module.home.MainStatusActivity
import org.pelribex.livePlay.testing.Backend
import org.pelribex.livePlay.testing.screenTexts
import org.pelribex.livePlay.testing.waitFor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The app's start as its users run it: the launcher (SplashStatusActivity) hands on to MainStatusActivity. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun theLauncherReachesTheMainScreenAndItsHomeTabShowsTheServersData() {
        val app = RuntimeEnvironment.getApplication()
        val splash = Robolectric.buildActivity(SplashStatusActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainStatusActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)

        val main = Robolectric.buildActivity(MainStatusActivity::class.java, next).setup().get()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvAgree).performClick()
        main.findViewById<View>(R.id.tab_01).performClick()
        waitFor { screenTexts(main).containsAll(listOf("足球", "热门赛事", "精彩赛事")) }
        val shown = screenTexts(main)
        println("Screen reached: ${main.javaClass.simpleName}\n" + shown.joinToString(" | "))
        assertTrue(shown.containsAll(listOf("推荐", "足球", "篮球", "综合", "湖人", "英超 曼城 VS 利物浦", "首页", "我的")))
    }
}
