/*
 * Tests the live schedule tab: four date pages in a ViewPager, each an ExpandableListView of
 * matches whose status labels follow pushes on the qiutanmatches_app channel. status() scans a
 * page's adapter for a tournament id and renders that child's view to read its label. The test
 * changes a match state in the backend store, waits for the first page to show it, then opens the
 * filter dialog.
 */
package org.pelribex.livePlay.module.recommend

import android.widget.ExpandableListView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.pelribex.livePlay.R
import org.pelribex.livePlay.entity.LiveEntity
import org.pelribex.livePlay.testing.Backend
import org.pelribex.livePlay.testing.mainTab
import org.pelribex.livePlay.testing.waitFor
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RecommendFragTest {
    @get:Rule
    val backend = Backend()

    /** The status a match shows on a page of the live schedule, or null while it isn't listed. */
    private fun status(frag: RecommendFrag, page: Int, tid: Long): String? {
        // Takes the pager's child view at [page], so that page must already have been created by
        // the pager.
        val list = frag.view!!.findViewById<ViewPager>(R.id.viewPager).getChildAt(page)
            .findViewById<ExpandableListView>(R.id.expandListView)
        val adapter = list.expandableListAdapter
        for (g in 0 until adapter.groupCount) for (c in 0 until adapter.getChildrenCount(g)) {
            // Null children are skipped instead of being read.
            val bean = adapter.getChild(g, c) as LiveEntity.LiveBean? ?: continue
            if (bean.tournament_id == tid)
                // Builds a fresh child view with no convertView, so the label reflects the
                // adapter's current bean, not whatever is laid out on screen.
                return adapter.getChildView(g, c, false, null, list).findViewById<TextView>(R.id.tvLiveStatus).text.toString()
        }
        return null
    }

    @Test
    fun scheduleByDateOnFourPagesFollowsTheSocket() {
        val frag = mainTab<RecommendFrag>(R.id.tab_03)
        // Waits for match 1001 on the first page and for a subscriber on the socket channel, so
        // the state change made later is received.
        waitFor { status(frag, 0, 1001) != null && backend.server.subscribers("qiutanmatches_app") > 0 }
        assertEquals(4, frag.view!!.findViewById<ViewPager>(R.id.viewPager).adapter!!.count)
        assertEquals("• 直播中", status(frag, 0, 1001))
        assertEquals("• 直播中", status(frag, 1, 1001))
        // Match 2001 is not listed on the second page, so each page holds only its own date's
        // matches.
        assertEquals(null, status(frag, 1, 2001))

        // Pushing state -1 for match 1001 must turn its label into the finished text.
        backend.server.store().setState(1001, -1)
        waitFor { status(frag, 0, 1001) == "已完赛" }

        frag.view!!.findViewById<android.view.View>(R.id.ivFilter).performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
