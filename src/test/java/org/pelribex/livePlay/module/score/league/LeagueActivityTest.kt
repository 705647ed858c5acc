/*
 * Checks the league filter that the football schedule opens for a single day. The test loads the
 * schedule, moves to yesterday's tab and counts its matches, then starts LeagueActivity with that
 * date, type 1 and a hidden count of 0. Clearing every league must hide all of those matches,
 * choosing one league must hide one fewer, and confirming returns the chosen league ids in the
 * result intent.
 */
package org.pelribex.livePlay.module.score.league

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.pelribex.livePlay.R
import org.pelribex.livePlay.module.score.matchSchedule.MatchScheduleActivity
import org.pelribex.livePlay.testing.Backend
import org.pelribex.livePlay.testing.screenTexts
import org.pelribex.livePlay.testing.texts
import org.pelribex.livePlay.testing.settle
import org.pelribex.livePlay.testing.waitFor
import org.pelribex.livePlay.utils.FootBallUtils
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LeagueActivityTest {
    @get:Rule
    val backend = Backend()

    /** The filter as the football schedule opens it for yesterday: the schedule counts what a choice hides. */
    @Test
    fun leaguesOfADayChosenForTheSchedule() {
        // Yesterday is now minus 24 hours in milliseconds; FootBallUtils turns it into the date
        // value the filter receives.
        val day = FootBallUtils.getSchedule(System.currentTimeMillis() - 24 * 3600 * 1000).date
        val schedule = Robolectric.buildActivity(MatchScheduleActivity::class.java).setup().get()
        val list = schedule.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter!!.itemCount > 0 }
        // Queued UI work runs before the tab switch.
        settle()
        // Tab 5 is yesterday, one before today's tab at index 6.
        schedule.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(5)!!.select()
        waitFor { screenTexts(schedule).contains("山东泰山") }
        val matches = list.adapter!!.itemCount // after midnight those in play since the evening are yesterday's too
        val intent = Intent(schedule, LeagueActivity::class.java).putExtra("type", 1).putExtra("isMatchList", true)
            .putExtra("date", day).putExtra("hiddenNum", 0)
        val league = Robolectric.buildActivity(LeagueActivity::class.java, intent).setup().get()
        val leagues = league.findViewById<RecyclerView>(R.id.recyclerView)
        // Both the adapter and the laid-out children are needed, because the league row is
        // searched among child views.
        waitFor { leagues.adapter!!.itemCount > 0 && leagues.childCount > 0 }
        val hidden = league.findViewById<TextView>(R.id.tvHideCount)
        assertEquals("隐藏0场", hidden.text)

        // tvCheckNull clears every league, so all of the day's matches are hidden: 7 matches give
        // a hidden count of 7.
        league.findViewById<TextView>(R.id.tvCheckNull).performClick()
        waitFor { hidden.text == "隐藏${matches}场" }
        // Picks the laid-out row whose texts include 中超; first throws if no such row is laid out.
        val row = (0 until leagues.childCount).map { leagues.getChildAt(it) }.first { texts(it).contains("中超") }
        row.performClick()
        // Choosing it leaves one match fewer hidden, so that league has exactly one match on that
        // day.
        waitFor { hidden.text == "隐藏${matches - 1}场" }
        league.findViewById<TextView>(R.id.tvConfirm).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(league).resultCode)
        assertEquals(1, shadowOf(league).resultIntent.getIntExtra("type", 0))
        // arrays carries the chosen league ids as one string; with a single league chosen, that is
        // just its id.
        assertEquals("103", shadowOf(league).resultIntent.getStringExtra("arrays"))
    }
}
