/*
 * Drives the anchor ranking and the anchor profile under Robolectric against the Backend rule,
 * checking both what the screens show and what the server's follow list says. Each test logs in,
 * builds its activity, then polls with waitFor until the asynchronous loads reach the views before
 * it asserts anything. The followed() helper reads the first page of follows through the app's own
 * API interface and blocks on the first emission, so a follow or unfollow is confirmed on the
 * server and not only by the button label.
 */
package org.pelribex.livePlay.module.main

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradalix.baselibrary.net.HttpServer
import com.dradalix.user.loginAs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.pelribex.livePlay.R
import org.pelribex.livePlay.module.main.anchorInfo.AnchorInfoActivity
import org.pelribex.livePlay.module.main.moreAnchor.AnchorListActivity
import org.pelribex.livePlay.net.user.UserInfoServer
import org.pelribex.livePlay.testing.Backend
import org.pelribex.livePlay.testing.row
import org.pelribex.livePlay.testing.waitFor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AnchorsTest {
    @get:Rule
    val backend = Backend()

    /**
     * Shorthand for the text of view [id] inside the row at [position], as a plain String so it
     * can be compared with labels.
     */
    private fun RecyclerView.text(position: Int, id: Int) = row(position).findViewById<TextView>(id).text.toString()

    /**
     * Only page 1 is requested; list!! and username!! make the test fail on a null list or a
     * nameless entry.
     */
    private fun followed(): List<String> = HttpServer.getInstance().getApiServer(UserInfoServer::class.java)
        .getFollows("app/v2/follow_anchor_list?page=1").blockingFirst().data.list!!.map { it.username!! }

    @Test
    fun rankingFollowsAnAnchorAndOpensItsProfile() {
        loginAs("13800000000")
        val act = Robolectric.buildActivity(AnchorListActivity::class.java).setup().get()
        val list = act.findViewById<RecyclerView>(R.id.recyclerView)
        // More than three rows, so the sort check below has several values to compare.
        waitFor { (list.adapter?.itemCount ?: 0) > 3 }
        val rows = (0 until list.adapter!!.itemCount)
        // Each label is a prefix plus a number, so "粉丝：1200" becomes 1200; any other shape makes
        // toInt throw and the test fail.
        val fans = rows.map { list.text(it, R.id.tvFansCount).removePrefix("粉丝：").toInt() }
        // The list must equal its own descending sort, so ties pass and any rise fails: [900, 900,
        // 50] passes, [50, 900] does not.
        assertEquals(fans.sortedDescending(), fans)
        // Takes the first anchor whose button still reads as not followed; first throws if every
        // row is already followed.
        val row = rows.first { list.text(it, R.id.tvFollow) == "+ 关注" }
        val name = list.text(row, R.id.tvName)
        assertFalse(name in followed())

        list.row(row).findViewById<View>(R.id.tvFollow).performClick()
        waitFor { list.text(row, R.id.tvFollow) == "已关注" }
        assertTrue(name in followed())

        // Clicking the row itself, not its follow button, must start the profile; Robolectric
        // records the intent instead of launching it.
        list.row(row).performClick()
        val next = shadowOf(act).nextStartedActivity
        assertEquals(AnchorInfoActivity::class.java.name, next.component!!.className)
        // getIntExtra falls back to 0 when the extra is absent, so a value above 0 shows the row
        // passed a real member id.
        assertTrue(next.getIntExtra("memberId", 0) > 0)
    }

    @Test
    fun profileShowsTheAnchorAndUnfollowsAfterConfirming() {
        loginAs("13800000000")
        // Opens the profile directly for member 9001, which the assertions below expect to be
        // already followed by the logged-in user.
        val intent = Intent(RuntimeEnvironment.getApplication(), AnchorInfoActivity::class.java).putExtra("memberId", 9001)
        val act = Robolectric.buildActivity(AnchorInfoActivity::class.java, intent).setup().get()
        val follow = act.findViewById<TextView>(R.id.tvFollow)
        // The title starts empty and is filled only when the profile data arrives, so its text
        // marks the end of loading.
        waitFor { act.findViewById<TextView>(R.id.tvTitle).text.isNotEmpty() }
        assertEquals("球评老张", act.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("主播公告：英超资深解说，每周直播伦敦德比", act.findViewById<TextView>(R.id.tvSummary).text.toString())
        assertEquals("已关注", follow.text.toString())

        follow.performClick()
        // Unfollowing asks for confirmation first; clicking the confirm button of the latest
        // dialog carries the unfollow through.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm).performClick()
        waitFor { follow.text.toString() == "+ 关注" }
        assertFalse("球评老张" in followed())
    }
}
