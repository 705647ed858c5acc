package org.pelribex.livePlay

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.pelribex.livePlay.module.SplashStatusActivity
import org.pelribex.livePlay.module.home.MainStatusActivity
import org.pelribex.livePlay.module.main.home.HomeFragment
import org.pelribex.livePlay.module.main.superParent.HomeSuperParentFrag
import org.pelribex.livePlay.testing.Backend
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
        val tabs = main.supportFragmentManager.fragments.filterIsInstance<HomeSuperParentFrag>().single()
        val home = tabs.childFragmentManager.fragments.filterIsInstance<HomeFragment>().single().requireView()
        val list = home.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { (list.adapter?.itemCount ?: 0) > 1 && shownTexts(tabs.requireView()).contains("足球") }
        val screen = main.window.decorView
        screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        screen.layout(0, 0, 720, 2400)
        val shown = shownTexts(screen).filter { it.isNotBlank() }
        println("Screen reached: ${main.javaClass.simpleName}\n" + shown.joinToString(" | "))
        assertTrue(shown.containsAll(listOf("推荐", "足球", "篮球", "综合", "热门赛事", "精彩赛事")))
    }

    /** The texts of the TextViews the user can see (shown, with every parent shown), in layout order. */
    private fun shownTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
