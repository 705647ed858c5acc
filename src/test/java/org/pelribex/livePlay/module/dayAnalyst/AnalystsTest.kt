/*
 * Opens an analyst's recommendation and an anchor's analyst profile directly with their extras and
 * checks the texts the backend serves. The profile test then narrows the plans to basketball
 * through the selector dialog and waits for the reloaded list.
 */
package org.pelribex.livePlay.module.dayAnalyst

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.pelribex.livePlay.R
import org.pelribex.livePlay.module.dayAnalyst.anchorList.AnchorAnalystListActivity
import org.pelribex.livePlay.module.dayAnalyst.details.AnalystActivity
import org.pelribex.livePlay.testing.Backend
import org.pelribex.livePlay.testing.texts
import org.pelribex.livePlay.testing.waitFor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AnalystsTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun recommendationDetail() {
        val intent = Intent(RuntimeEnvironment.getApplication(), AnalystActivity::class.java).putExtra("analystId", 6001)
        val activity = Robolectric.buildActivity(AnalystActivity::class.java, intent).setup().get()
        // The name appearing marks the detail as loaded, so the fields below are read after it.
        waitFor { activity.findViewById<TextView>(R.id.tvName).text == "金牌分析师老王" }
        assertEquals("阿森纳客场战绩稳定，看好客队取胜。", activity.findViewById<TextView>(R.id.tvDescription).text)
        assertEquals("laowang_fx", activity.findViewById<TextView>(R.id.tvWeChat).text)
    }

    @Test
    fun profileWithPlansFilteredBySport() {
        val intent = Intent(RuntimeEnvironment.getApplication(), AnchorAnalystListActivity::class.java).putExtra("id", 8002L)
        val activity = Robolectric.buildActivity(AnchorAnalystListActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Before filtering, the profile holds three plans.
        waitFor { texts(list).contains("篮球数据帝") && activity.mData.size == 3 }

        activity.findViewById<TextView>(R.id.tvSelector).performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvBasketBall).performClick()
        // Read without waiting, so the label must change at once on the dialog click, before any
        // reload returns.
        assertEquals("只看篮球", activity.findViewById<TextView>(R.id.tvSelector).text)
        // After the filter the list again holds three plans, and a basketball team appears among
        // them.
        waitFor { activity.mData.size == 3 && texts(list).contains("湖人") }
    }
}
