package org.pelribex.livePlay

import android.view.View
import com.dradalix.baselibrary.utils.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.pelribex.livePlay.event.BackgroundToForegroundEvent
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
import org.robolectric.shadows.ShadowToast

/** The app's start as its users run it: the launcher (SplashStatusActivity) hands on to MainStatusActivity. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val backend = Backend()

    private val app = RuntimeEnvironment.getApplication()

    /** The launcher, as a tap on the app's icon opens it, until it hands on; then the home tab of the main screen. */
    private fun startToHomeTab(): MainStatusActivity {
        val splash = Robolectric.buildActivity(SplashStatusActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainStatusActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        val main = Robolectric.buildActivity(MainStatusActivity::class.java, next).setup().get()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvAgree).performClick()
        main.findViewById<View>(R.id.tab_01).performClick()
        return main
    }

    @Test
    fun theLauncherReachesTheMainScreenAndItsHomeTabShowsTheServersData() {
        val main = startToHomeTab()
        assertTrue(SPUtils.getString(app, "uuid_cache", null)!!.matches(Regex("[0-9a-fA-F]{32}")))
        assertFalse(SPUtils.getBoolean(app, "app_hidden_version", true))
        waitFor { screenTexts(main).containsAll(listOf("足球", "热门赛事", "精彩赛事")) }
        val shown = screenTexts(main)
        println("Screen reached: ${main.javaClass.simpleName}\n" + shown.joinToString(" | "))
        assertTrue(shown.containsAll(listOf("推荐", "足球", "篮球", "综合", "湖人", "英超 曼城 VS 利物浦", "首页", "我的")))
        // Umeng's analytics finds its asms module (App.onCreate's UMConfigure.init), so it shows no failure toast.
        assertFalse(ShadowToast.showedToast("SDK 初始化失败，请检查是否集成umeng-asms-1.2.X.aar库。"))
    }

    /** The store's channel (yyb) while the server reviews this version: the start stays hidden, home shows replays. */
    @Test
    fun aVersionUnderReviewStartsHiddenWithReplaysOnly() {
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.0.1"
        val main = startToHomeTab()
        assertTrue(SPUtils.getBoolean(app, "app_hidden_version", false))
        waitFor { screenTexts(main).contains("曼联1-2阿森纳 全场回放") }
        assertFalse(screenTexts(main).contains("英超 曼城 VS 利物浦"))
    }

    class Returns {
        var count = 0
        @Subscribe fun onReturn(event: BackgroundToForegroundEvent) { count++ }
    }

    /** A screen paused in place (a permission dialog over it), then left for the home screen: the return is told. */
    @Test
    fun theReturnFromTheBackgroundIsToldAfterAPauseInPlace() {
        SPUtils.setBoolean(app, "privacy_status", true)
        val main = Robolectric.buildActivity(MainStatusActivity::class.java).setup()
        val returns = Returns()
        EventBus.getDefault().register(returns)
        main.pause().resume()
        main.pause().stop()
        main.start().resume()
        assertEquals(1, returns.count)
    }
}
