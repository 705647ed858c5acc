/*
 * Tests the followed-anchors list AttentionActivity, its fans view, and AnchorLiveListActivity
 * against the Backend fake server. names reads every row's tvName through the shared row helper.
 * Lists fill asynchronously, so tests wait on the size of the result. Changes made in the UI, such
 * as the push switch or an unfollow, are then checked against a fresh request made directly with
 * the app's UserInfoServer API.
 */
package org.pelribex.livePlay.module.attention

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradalix.baselibrary.net.HttpServer
import com.dradalix.user.loginAs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.pelribex.livePlay.R
import org.pelribex.livePlay.module.attention.anchorLive.AnchorLiveListActivity
import org.pelribex.livePlay.module.attention.fans.FragFans
import org.pelribex.livePlay.net.user.UserInfoServer
import org.pelribex.livePlay.testing.Backend
import org.pelribex.livePlay.testing.row
import org.pelribex.livePlay.testing.waitFor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AttentionActivityTest {
    @get:Rule
    val backend = Backend()

    /**
     * mapNotNull drops rows that have no tvName, so the count can be below itemCount.
     */
    private fun names(list: RecyclerView) = (0 until list.adapter!!.itemCount).mapNotNull {
        list.row(it).findViewById<TextView>(R.id.tvName)?.text?.toString()
    }

    @Test
    fun followedAnchorsWithPushSwitchAndUnfollow() {
        loginAs("13800000000")
        val act = Robolectric.buildActivity(AttentionActivity::class.java).setup().get()
        val list = act.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { names(list).size == 3 }
        assertEquals(listOf("战术板阿杰", "篮板王大鹏", "球评老张"), names(list))

        // Row 1 is 篮板王大鹏, per the order asserted above; its push switch starts off.
        val push = list.row(1).findViewById<View>(R.id.tvPushStatus)
        assertEquals(false, push.isSelected)
        push.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "开播提醒已开启" }
        // Row 1's switch is read from the list again after the server answered.
        assertTrue(list.row(1).findViewById<View>(R.id.tvPushStatus).isSelected)

        // Clicking row 0's body asks to unfollow, and the dialog's confirm sends the request.
        list.row(0).findViewById<View>(R.id.item_attention_lin).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm).performClick()
        waitFor { names(list).size == 2 }
        // This asks the server directly, so the check does not rest on the list's own state. Two
        // anchors remain, and the first kept is_push 1 from the switch above.
        val held = HttpServer.getInstance().getApiServer(UserInfoServer::class.java)
            .getFollows("app/v2/follow_anchor_list?page=1").blockingFirst().data.list!!
        assertEquals(listOf("篮板王大鹏", "球评老张"), held.map { it.username })
        assertEquals(1, held[0].is_push)
    }

    @Test
    fun fansOfAnAnchorFromTheToolbar() {
        // This is a different account, whose fans list holds three entries.
        loginAs("13900000001")
        val act = Robolectric.buildActivity(AttentionActivity::class.java).setup().get()
        act.findViewById<View>(R.id.tvFans).performClick()
        // A lambda, because tvFans swaps the fragment and the RecyclerView has to be looked up
        // again after the switch.
        val list = { act.findViewById<RecyclerView>(R.id.recyclerView) }
        waitFor { act.supportFragmentManager.findFragmentById(R.id.fragment) is FragFans && names(list()).size == 3 }
        assertEquals(listOf("战术板阿杰", "足球小美", "球迷小李"), names(list()))
        assertEquals("已关注", list().row(0).findViewById<TextView>(R.id.tvFollow).text)
    }

    @Test
    fun liveRoomsOfAnAnchor() {
        val act = Robolectric.buildActivity(AnchorLiveListActivity::class.java,
            Intent().putExtra("id", 9004).putExtra("title", "西甲夜猫子")).setup().get()
        assertEquals("西甲夜猫子", act.findViewById<TextView>(R.id.tvTitle).text)
        val list = act.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter!!.itemCount >= 2 }
        assertEquals("西甲夜猫子", list.row(0).findViewById<TextView>(R.id.tvAnchorName).text)
    }
}
