/*
 * Checks the replay videos tab of the main screen and a replay's detail screen against the
 * backend. The tab's category tabs filter one list; the detail screen is opened with an id and a
 * type extra and lists that replay's records.
 */
package org.pelribex.livePlay.module.dayAnalyst

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.pelribex.livePlay.R
import org.pelribex.livePlay.module.dayAnalyst.dayRecommend.RecordVideoFrag
import org.pelribex.livePlay.module.dayAnalyst.recordDetails.RecordListDetailsActivity
import org.pelribex.livePlay.testing.Backend
import org.pelribex.livePlay.testing.mainTab
import org.pelribex.livePlay.testing.texts
import org.pelribex.livePlay.testing.settle
import org.pelribex.livePlay.testing.waitFor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ReplaysTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun videosByCategory() {
        val frag = mainTab<RecordVideoFrag>(R.id.tab_04)
        val tabs = frag.view!!.findViewById<TabLayout>(R.id.tabLayout)
        val list = frag.view!!.findViewById<RecyclerView>(R.id.recyclerView)
        // Three categories, the first selected, whose list shows both a football and a basketball
        // team.
        waitFor { tabs.tabCount == 3 && tabs.selectedTabPosition == 0 && texts(list).containsAll(listOf("山东泰山", "凯尔特人")) }
        assertEquals("篮球", tabs.getTabAt(2)!!.text)
        // Lets pending work finish before the switch, so the list checked next reflects the
        // basketball category's load.
        settle()
        tabs.getTabAt(2)!!.select()
        // The football team gone and the basketball one kept shows the third tab filters by sport.
        waitFor { !texts(list).contains("山东泰山") && texts(list).contains("凯尔特人") }
    }

    @Test
    fun replayDetailListsItsRecords() {
        val intent = Intent(RuntimeEnvironment.getApplication(), RecordListDetailsActivity::class.java)
            .putExtra("id", 1005).putExtra("type", "zq")
        val activity = Robolectric.buildActivity(RecordListDetailsActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { texts(list).containsAll(listOf("山东泰山", "成都蓉城", "全场集锦", "进球回放")) }
    }
}
