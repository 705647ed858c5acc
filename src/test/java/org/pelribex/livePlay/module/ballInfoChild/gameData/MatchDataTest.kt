/*
 * Opens basketball match 2001 and football match 1001 and checks the data, analysis and
 * recommendation tabs against what the test backend serves. Each check first waits for the tab's
 * loaded content, since the tabs fill in only after their requests return.
 */
package org.pelribex.livePlay.module.ballInfoChild.gameData

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.pelribex.livePlay.R
import org.pelribex.livePlay.module.ballInfo.openMatch
import org.pelribex.livePlay.module.ballInfo.rows
import org.pelribex.livePlay.module.ballInfo.showTab
import org.pelribex.livePlay.module.ballInfo.text
import org.pelribex.livePlay.testing.Backend
import org.pelribex.livePlay.testing.waitFor
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MatchDataTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun basketballShowsPlayerStatsAndTheTextLive() {
        val data = openMatch(2001, 2).showTab("数据").requireView()
        // Waits for both the bar and the home team's label, so the assertions below read loaded
        // names.
        waitFor { data.findViewById<View>(R.id.linearBar).visibility == View.VISIBLE && data.findViewById<TextView>(R.id.tvHomeName)?.text == "勇士球员统计" }
        assertEquals("湖人球员统计", data.text(R.id.tvAwayName))
        assertTrue(data.findViewById<View>(R.id.scrollViewHomeStart).findViewById<ViewGroup>(R.id.linearGroupUser).childCount > 0)
        // On a basketball match this switch is labelled as the text live, and clicking it brings
        // in the list of live text lines.
        data.findViewById<TextView>(R.id.tvLineUp).apply { assertEquals("文字直播", text) }.performClick()
        // Kotlin reads this as (itemCount ?: 0) > 0, so a list or adapter not yet made counts as
        // empty.
        waitFor { data.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0 > 0 }
        assertEquals("湖人 投篮命中 两分[72:76]", data.findViewById<RecyclerView>(R.id.recyclerView).rows()[0].text(R.id.tvContent))
    }

    @Test
    fun footballShowsTheLineUpTheAnalysisPageAndTheAnalystTip() {
        val activity = openMatch(1001, 1)
        val data = activity.showTab("数据").requireView()
        waitFor { data.findViewById<View>(R.id.linearBar).visibility == View.VISIBLE }
        data.findViewById<View>(R.id.tvLineUp).performClick()
        // More than two items, so the title row and the player rows after it are in place.
        waitFor { data.findViewById<RecyclerView>(R.id.recyclerBall)?.adapter?.itemCount ?: 0 > 2 }
        val lineUp = data.findViewById<RecyclerView>(R.id.recyclerBall).rows()
        assertEquals("首发", lineUp[0].text(R.id.tvTitle))
        assertEquals("阿森纳", lineUp[0].text(R.id.tvHomeName))
        assertTrue(lineUp[1].text(R.id.tvHomePlayer).isNotEmpty() && lineUp[1].text(R.id.tvAwayPlayer).isNotEmpty())

        // The analysis tab holds only a web view, checked by the address it was asked to load,
        // which ends in the match id and type.
        val analysis = (activity.showTab("分析").requireView() as FrameLayout).getChildAt(0)
        assertTrue(shadowOf(analysis as android.webkit.WebView).lastLoadedUrl.startsWith("https://api.scores.example/app/v2/score/match/analysis/1001-1"))

        val tip = activity.showTab("推荐").requireView()
        // The analyst panel stays hidden until the tip has loaded.
        waitFor { tip.findViewById<View>(R.id.nestedAnalyst).visibility == View.VISIBLE }
        assertEquals("阿森纳主场气势正盛，看好主胜。", tip.text(R.id.tvContent))
    }
}
