/*
 * Checks that the football and basketball schedule screens both offer thirteen day tabs with today
 * in the middle. showsYesterday() opens a screen, waits for today's tab to be selected with
 * matches listed, switches to yesterday and waits for the given team names, then switches to the
 * last tab and expects an empty list.
 */
package org.pelribex.livePlay.module.score.matchSchedule

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.pelribex.livePlay.R
import org.pelribex.livePlay.module.score.basketMatch.BasketMatchActivity
import org.pelribex.livePlay.testing.Backend
import org.pelribex.livePlay.testing.screenTexts
import org.pelribex.livePlay.testing.settle
import org.pelribex.livePlay.testing.waitFor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SchedulesTest {
    @get:Rule
    val backend = Backend()

    private fun showsYesterday(screen: Class<out Activity>, teams: Set<String>) {
        val activity = Robolectric.buildActivity(screen).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Thirteen tabs with today at index 6 means six days back and six ahead; index 5 is
        // yesterday and 12 is six days ahead.
        assertEquals(13, tabs.tabCount)
        assertEquals("今天", tabs.getTabAt(6)!!.text)
        // Waits for both the default selection and a loaded list, then settle() runs queued UI
        // work before the switch.
        waitFor { tabs.selectedTabPosition == 6 && list.adapter!!.itemCount > 0 }
        settle()
        tabs.getTabAt(5)!!.select()
        // yesterday's matches; after midnight those in play since the evening are yesterday's too
        waitFor { screenTexts(activity).containsAll(teams) }
        // six days ahead has no matches: yesterday's are gone
        tabs.getTabAt(12)!!.select()
        waitFor { list.adapter!!.itemCount == 0 }
    }

    @Test
    fun thirteenDayTabsOfFootballAndBasketball() {
        showsYesterday(MatchScheduleActivity::class.java, setOf("山东泰山", "川崎前锋"))
        // The same helper runs on the basketball screen with one of its teams.
        showsYesterday(BasketMatchActivity::class.java, setOf("北京"))
    }
}
