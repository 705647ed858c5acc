package org.pelribex.livePlay.module.ballInfo

import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import org.fourthline.cling.android.AndroidUpnpService
import org.fourthline.cling.model.types.UDAServiceType
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.pelribex.livePlay.R
import org.pelribex.livePlay.entity.BallStateEvent
import org.pelribex.livePlay.testing.Backend
import org.pelribex.livePlay.testing.waitFor
import org.pelribex.livePlay.utils.cast_screen.MyUpnpService
import org.pelribex.livePlay.widget.ballInfo.BasketPartScoreView
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BallInfoActivityTest {
    @get:Rule
    val backend = Backend()

    private fun statusImage(activity: BallInfoActivity) =
        shadowOf((activity.findViewById<View>(R.id.videoPlayer).findViewById<ImageView>(R.id.ivStatus)).drawable).createdFromResId

    @Test
    fun aMatchOpenedByIdTakesTitleAndStreamFromItsDetail() {
        val activity = openMatch(1002, 1)
        waitFor { title(activity.findViewById(R.id.toolbarView)) == "曼城 vs 利物浦" }
        assertEquals(listOf("聊天室", "直播", "数据", "指数", "分析", "推荐"),
            (0 until 6).map { activity.findViewById<ViewPager>(R.id.viewPager).adapter!!.getPageTitle(it) })
        // the detail's stream plays: the cast button shows, with no error picture over the player
        waitFor { activity.findViewById<View>(R.id.ivTvScan).visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.relativePlayStatus).visibility)
    }

    @Test
    fun otherLiveStreamsMarkThePlayingOneAndATapChangesTheStream() {
        val activity = openMatch(1001, 1, backend.liveRoom(5001))
        assertEquals("阿森纳  vs 切尔西 ", title(activity.findViewById(R.id.toolbarView)))
        val list = activity.showTab("直播").requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter!!.itemCount >= 8 }
        fun playing() = list.rows().filter { it.findViewById<View>(R.id.tvPlaying).visibility == View.VISIBLE }.map { it.text(R.id.tvAnchorName) }
        assertEquals(listOf("球评老张"), playing())
        list.rows().first { it.text(R.id.tvAnchorName) == "战术板阿杰" }.performClick()
        assertEquals("曼城  vs 利物浦 ", title(activity.findViewById(R.id.toolbarView)))
        assertEquals(listOf("战术板阿杰"), playing())
    }

    @Test
    fun errorStatesShowTheImageOfTheMatchState() {
        // a match without a live room: "no line"
        val activity = openMatch(1004, 1)
        waitFor { activity.findViewById<View>(R.id.relativePlayStatus).visibility == View.VISIBLE && statusImage(activity) == R.mipmap.icon_video_up_line }
        // the match ends while the page is open
        EventBus.getDefault().post(BallStateEvent(1004, -1))
        assertEquals(R.mipmap.video_end_match, statusImage(activity))
    }

    @Test
    fun aScoreChangeOnTheServerReachesTheOpenPageThroughTheSocket() {
        val activity = openMatch(2001, 2)
        val total = activity.showTab("数据").requireView().findViewById<BasketPartScoreView>(R.id.viewPartAll)
        waitFor { backend.server.subscribers("app_bmatches_2001") == 1 }
        backend.server.store().setScore(2001, 80, 75)
        // basketball shows the away team first
        waitFor { total.text(R.id.tvAwayScore) == "80" && total.text(R.id.tvHomeScore) == "75" }
    }

    @Test
    fun castingSendsTheStreamToTheRendererAndStopsIt() {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.setupService(MyUpnpService::class.java).onBind(null) as AndroidUpnpService
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, MyUpnpService::class.java),
            ComponentName(app, MyUpnpService::class.java), service as android.os.IBinder)
        val room = backend.liveRoom(5001)
        val activity = openMatch(1001, 1, room)
        val player = activity.findViewById<View>(R.id.videoPlayer)
        // the device list pops up over the page's window once it is shown
        waitFor { activity.window.decorView.windowToken != null }
        player.findViewById<View>(R.id.ivTvScan).performClick()
        val devices = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.mrv_recyclerview)
        waitFor { devices.adapter!!.itemCount == 1 }
        devices.rows()[0].performClick()
        val renderer = service.registry.devices.first().findService(UDAServiceType("AVTransport"))
        waitFor { player.findViewById<View>(R.id.deviceView).visibility == View.VISIBLE }
        assertEquals(room.url, renderer.currentURI)
        assertEquals("PLAYING", renderer.transportState)
        player.findViewById<View>(R.id.tv_quit).performClick()
        waitFor { renderer.transportState == "STOPPED" }
        assertEquals(View.GONE, player.findViewById<View>(R.id.deviceView).visibility)
    }
}
