/*
 * Drives the match page BallInfoActivity against the Backend fake server and its match socket.
 * openMatch opens a match by id and sport, optionally in a live room, and showTab switches among
 * the ViewPager's tabs by title. waitFor and settle let the asynchronous requests, socket frames
 * and EventBus posts land. Tests cover the toolbar title and stream, the player's status picture,
 * socket pushes of scores and odds, tabs whose views are dropped and rebuilt, and a change of room
 * that moves the page to another match. Casting through a UPnP service is covered too. Two tests
 * hold back the IO scheduler with RxJavaPlugins to force an order of arrival.
 */
package org.pelribex.livePlay.module.ballInfo

import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonObject
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.fourthline.cling.android.AndroidUpnpService
import org.fourthline.cling.model.types.UDAServiceType
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.pelribex.livePlay.R
import org.pelribex.livePlay.entity.BallStateEvent
import org.pelribex.livePlay.event.UpdateLiveUpEvent
import org.pelribex.livePlay.module.ballInfoChild.basketLive.BasketLiveFrag
import org.pelribex.livePlay.module.ballInfoChild.gameData.GameDataFrag
import org.pelribex.livePlay.module.ballInfoChild.odds.OddsFrag
import org.pelribex.livePlay.testing.Backend
import org.pelribex.livePlay.testing.settle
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

    /**
     * Gives the id of the drawable resource shown in the player's status picture, read from the
     * drawable's shadow.
     */
    private fun statusImage(activity: BallInfoActivity) =
        shadowOf((activity.findViewById<View>(R.id.videoPlayer).findViewById<ImageView>(R.id.ivStatus)).drawable).createdFromResId

    /** A column of the basketball score strip: its home and away texts. */
    private fun View.score(id: Int) = findViewById<View>(id).let { it.text(R.id.tvHomeScore) to it.text(R.id.tvAwayScore) }

    /** Match 2001 (basketball), once the page has its detail and the socket its first frame. */
    private fun openBasketballMatch(): BallInfoActivity {
        val activity = openMatch(2001, 2)
        // Waits for both the detail's title and exactly one subscriber on the match's socket
        // channel before the first frame can be relied on.
        waitFor { title(activity.findViewById(R.id.toolbarView)) == "湖人 vs 勇士" && backend.server.subscribers("app_bmatches_2001") == 1 }
        settle()
        return activity
    }

    @Test
    fun aMatchOpenedByIdTakesTitleAndStreamFromItsDetail() {
        // There is no live room, so the title and the stream come from the match detail.
        val activity = openMatch(1002, 1)
        waitFor { title(activity.findViewById(R.id.toolbarView)) == "曼城 vs 利物浦" }
        // The football page has these six tabs in this order, and showTab picks them by these
        // titles.
        assertEquals(listOf("聊天室", "直播", "数据", "指数", "分析", "推荐"),
            (0 until 6).map { activity.findViewById<ViewPager>(R.id.viewPager).adapter!!.getPageTitle(it) })
        // the detail's stream plays: the cast button shows, with no error picture over the player
        waitFor { activity.findViewById<View>(R.id.ivTvScan).visibility == View.VISIBLE }
        // A hidden relativePlayStatus means there is no error picture over the player.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.relativePlayStatus).visibility)
    }

    @Test
    fun otherLiveStreamsMarkThePlayingOneAndATapChangesTheStream() {
        // The page is opened in room 5001, whose anchor is the one expected to be marked as
        // playing.
        val activity = openMatch(1001, 1, backend.liveRoom(5001))
        assertEquals("阿森纳  vs 切尔西 ", title(activity.findViewById(R.id.toolbarView)))
        val list = activity.showTab("直播").requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter!!.itemCount >= 8 }
        // Lists the anchor names of rows whose tvPlaying is visible; exactly one is expected.
        fun playing() = list.rows().filter { it.findViewById<View>(R.id.tvPlaying).visibility == View.VISIBLE }.map { it.text(R.id.tvAnchorName) }
        assertEquals(listOf("球评老张"), playing())
        // That room belongs to another match, so the title switches to 曼城 vs 利物浦 and the playing
        // mark moves with the tap.
        list.rows().first { it.text(R.id.tvAnchorName) == "战术板阿杰" }.performClick()
        assertEquals("曼城  vs 利物浦 ", title(activity.findViewById(R.id.toolbarView)))
        assertEquals(listOf("战术板阿杰"), playing())
    }

    @Test
    fun errorStatesShowTheImageOfTheMatchState() {
        // a match without a live room: "no line"
        val activity = openMatch(1004, 1)
        // The picture is set after the detail answers, so the panel's visibility and the no-line
        // picture are awaited together.
        waitFor { activity.findViewById<View>(R.id.relativePlayStatus).visibility == View.VISIBLE && statusImage(activity) == R.mipmap.icon_video_up_line }
        // the match ends while the page is open
        EventBus.getDefault().post(BallStateEvent(1004, -1))
        // There is no wait here: the test expects the EventBus post to be handled before post
        // returns.
        assertEquals(R.mipmap.video_end_match, statusImage(activity))
    }

    @Test
    fun aScoreChangeOnTheServerReachesTheOpenPageThroughTheSocket() {
        val activity = openMatch(2001, 2)
        // The data tab is opened before the socket subscribes, so its view is already there to
        // take the push.
        val total = activity.showTab("数据").requireView().findViewById<BasketPartScoreView>(R.id.viewPartAll)
        waitFor { backend.server.subscribers("app_bmatches_2001") == 1 }
        // The store change reaches the page only through the socket channel awaited above.
        backend.server.store().setScore(2001, 80, 75)
        // basketball shows the away team first
        waitFor { total.text(R.id.tvAwayScore) == "80" && total.text(R.id.tvHomeScore) == "75" }
    }

    @Test
    fun aBasketballMatchOpensWithTheQuarterScoresTheServerHolds() {
        val activity = openBasketballMatch()
        val data = activity.showTab("数据").requireView()
        // away (勇士) over home (湖人), a quarter a column, then the total
        waitFor { data.score(R.id.viewPartAll) == ("72" to "76") }
        // Pairs are (away, home). Away quarters 25+27+20+0 make 72 and home quarters 28+30+18+0
        // make 76, which matches the total column.
        assertEquals(listOf("25" to "28", "27" to "30", "20" to "18", "0" to "0"),
            listOf(R.id.viewPart1, R.id.viewPart2, R.id.viewPart3, R.id.viewPart4).map { data.score(it) })
    }

    @Test
    fun anOvertimeScoreFromTheSocketFillsTheOvertimeColumnAndTheTotal() {
        val activity = openBasketballMatch()
        val data = activity.showTab("数据").requireView()
        waitFor { data.score(R.id.viewPartAll) == ("72" to "76") }
        // Only one field changes on the server, and the socket frame carries it to the overtime
        // column.
        backend.server.store().updateMatch(2001, JsonObject().apply { addProperty("away_overtime_one_score", 5) })
        waitFor { data.score(R.id.viewPartOT) == ("5" to "0") }
        // The total adds overtime: away 72+5 gives 77, and home stays at 76.
        assertEquals("77" to "76", data.score(R.id.viewPartAll))
    }

    @Test
    fun tabsLeftForAFarTabAndOpenedAgainShowTheirDataAgain() {
        // A logged-in user is needed so that the chat can send a message.
        backend.login("13800000000")
        // 21 rooms: the rooms tab holds a second page
        repeat(13) { backend.server.store().addRoom(9003, 1002, "加场$it") }
        val activity = openMatch(1001, 1, backend.liveRoom(5001))
        val said = activity.showTab("聊天室").requireView()
        // The message is sent only after ChatPresenter's shared newRoomId holds this page's room.
        waitFor { org.pelribex.livePlay.module.ballInfoChild.chat.presenter.ChatPresenter.newRoomId == "30001" }
        settle()
        said.findViewById<android.widget.EditText>(R.id.etContent).setText("今天能赢")
        said.findViewById<View>(R.id.tvSend).performClick()
        fun messages(chat: View) = chat.findViewById<RecyclerView>(R.id.recyclerView).rows().map { it.text(R.id.tvContent) }
        // Messages are matched by suffix, since the shown content may carry text before the typed
        // words.
        waitFor { messages(said).any { it.endsWith("今天能赢") } }
        fun rooms() = activity.showTab("直播").requireView().findViewById<RecyclerView>(R.id.recyclerView).rows().mapNotNull { it.findViewById<TextView>(R.id.tvAnchorName) }
        // 21 rooms need the second page, so this waits for the list to load it.
        waitFor { rooms().size == 21 }
        fun analysis() = (activity.showTab("分析").requireView().findViewById<ViewGroup>(R.id.frameContainer).getChildAt(0) as? WebView)
            ?.let { shadowOf(it).lastLoadedUrl }
        // The analysis tab is a WebView, and its URL carries the match id and sport as 1001-1.
        assertTrue(analysis()!!.contains("app/v2/score/match/analysis/1001-1"))
        // moving to the analysis drops the chat's, the rooms' and the data's views, moving back to the chat the analysis' view
        val chat = activity.showTab("聊天室").requireView()
        assertTrue(chat.text(R.id.tvFocusView).startsWith("球评老张的直播间"))
        settle()
        // Exactly one copy means that rebuilding the chat neither lost nor repeated the message.
        assertEquals(1, messages(chat).count { it.endsWith("今天能赢") })
        assertEquals(21, rooms().size)
        assertTrue(analysis()!!.contains("app/v2/score/match/analysis/1001-1"))
        // a tab back from a far one still takes the pushes
        val odds = activity.showTab("指数").requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The odds tab, reached from a far tab, must first load and then still take the server's
        // push.
        waitFor { odds.adapter!!.itemCount == 4 && odds.rows()[1].text(R.id.tv_asia_2) == "0.5/1" }
        // The server-side change is seen on row 1's tv_asia_2, whose text goes from 0.5/1 to 1.
        backend.server.store().setOdds(1001, "asia", 1, "1", "0.90", "0.92")
        waitFor { odds.rows()[1].text(R.id.tv_asia_2) == "1" }
    }

    @Test
    fun aTabLeftBeforeItsFirstAnswerShowsItWhenOpenedAgain() {
        // the requests wait, as over a slow network, until the rooms tab's view is dropped
        val network = TestScheduler()
        RxJavaPlugins.setIoSchedulerHandler { network }
        val activity = try {
            // Switching to 推荐 drops the rooms tab's view before triggerActions lets its answer
            // arrive.
            openMatch(1001, 1).also { it.showTab("推荐"); network.triggerActions() }
        } finally {
            // The reset sits in finally, so later code gets the normal IO scheduler even if
            // opening the match throws.
            RxJavaPlugins.setIoSchedulerHandler(null)
        }
        val rooms = activity.showTab("直播").requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The answer that came while the view was gone must still show once the tab is opened
        // again.
        waitFor { rooms.adapter!!.itemCount == 8 }
    }

    @Test
    fun theBasketballDataTabOpenedAgainShowsTheKeptScoresAndItsPages() {
        val activity = openBasketballMatch()
        // the text live is shown too, so both pages of the tab are made before its view goes
        activity.showTab("数据").requireView().findViewById<View>(R.id.tvLineUp).performClick()
        // Reaches the BasketLiveFrag nested in the child fragment manager of the single
        // GameDataFrag.
        fun textLive() = activity.supportFragmentManager.fragments.filterIsInstance<GameDataFrag>().single().childFragmentManager
            .fragments.filterIsInstance<BasketLiveFrag>().single().requireView().findViewById<RecyclerView>(R.id.recyclerView).rows()
        waitFor { textLive().isNotEmpty() }
        // The line count before leaving the tab, to compare with after the tab is rebuilt.
        val lines = textLive().size
        activity.showTab("推荐")
        val data = activity.showTab("数据").requireView()
        // the score strip is filled again from the match's kept state
        waitFor { data.score(R.id.viewPartAll) == ("72" to "76") }
        // The player statistics page has to be filled again too before the comparison.
        waitFor { data.findViewById<TextView>(R.id.tvHomeName)?.text == "勇士球员统计" }
        settle()
        // The same line count as before shows that the text live was neither lost nor repeated.
        assertEquals(lines, textLive().size)
    }

    @Test
    fun aChangeToAnotherMatchsRoomMovesTheTabsAndTheSocketToThatMatch() {
        val activity = openMatch(1001, 1, backend.liveRoom(5001))
        val rooms = activity.showTab("直播").requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { rooms.adapter!!.itemCount >= 8 }
        // beside 数据, the rooms (直播) and the odds (指数) are both open; 澳门's latest handicap of 1001
        activity.showTab("数据")
        // The odds fragment is found by type, because it is alive but not the tab shown.
        val odds = activity.supportFragmentManager.fragments.first { it is OddsFrag }.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { odds.adapter!!.itemCount == 4 && odds.rows()[1].text(R.id.tv_asia_2) == "0.5/1" }
        // That anchor's room is in match 1003, so the page, the title and the socket move to it.
        rooms.rows().first { it.text(R.id.tvAnchorName) == "西甲夜猫子" }.performClick()
        assertEquals("皇家马德里  vs 巴塞罗那 ", title(activity.findViewById(R.id.toolbarView)))
        // The socket leaves match 1001's channel and joins 1003's, one subscriber each way.
        waitFor { backend.server.subscribers("app_fmatches_1003") == 1 && backend.server.subscribers("app_fmatches_1001") == 0 }
        // The still-open odds tab reloads for 1003, whose handicap reads 0.5.
        waitFor { odds.rows()[1].text(R.id.tv_asia_2) == "0.5" }
        val tip = activity.showTab("推荐").requireView()
        // The recommendation tab shows the analyst text of the new match once nestedAnalyst
        // appears.
        waitFor { tip.findViewById<View>(R.id.nestedAnalyst).visibility == View.VISIBLE }
        assertEquals("皇马主场国家德比优势明显。", tip.text(R.id.tvContent))
    }

    @Test
    fun aChangeOfRoomKeepsTheBasketballQuartersTheServerHolds() {
        val activity = openMatch(2001, 2, backend.liveRoom(5005))
        val data = activity.showTab("数据").requireView()
        waitFor { data.score(R.id.viewPartAll) == ("72" to "76") }
        val rooms = activity.showTab("直播").requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Waits until the room to switch to is listed.
        waitFor { rooms.rows().any { it.text(R.id.tvAnchorName) == "三分雨" } }
        // the match's detail waits, as over a slow network, until the new socket's first frame has filled the strip
        val network = TestScheduler()
        RxJavaPlugins.setIoSchedulerHandler { network }
        try {
            // This is the sticky UpdateLiveUpEvent from before the switch; a different instance
            // shows that the switch posted its own.
            val kept = EventBus.getDefault().getStickyEvent(UpdateLiveUpEvent::class.java)
            rooms.rows().first { it.text(R.id.tvAnchorName) == "三分雨" }.performClick()
            waitFor { EventBus.getDefault().getStickyEvent(UpdateLiveUpEvent::class.java) !== kept }
            settle()
            // Only now does the delayed match detail arrive, after the new socket's frame has
            // filled the strip.
            network.triggerActions()
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null)
        }
        settle()
        // The quarters and the total must still be the server's 72 to 76 after the late detail has
        // landed.
        assertEquals(listOf("25" to "28", "27" to "30", "20" to "18", "72" to "76"),
            listOf(R.id.viewPart1, R.id.viewPart2, R.id.viewPart3, R.id.viewPartAll).map { data.score(it) })
    }

    @Test
    fun castingSendsTheStreamToTheRendererAndStopsIt() {
        val app = RuntimeEnvironment.getApplication()
        // The UPnP service is built directly, and its binder is handed to bindService for
        // MyUpnpService intents, so the page binds to this very instance.
        val service = Robolectric.setupService(MyUpnpService::class.java).onBind(null) as AndroidUpnpService
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, MyUpnpService::class.java),
            ComponentName(app, MyUpnpService::class.java), service as android.os.IBinder)
        val room = backend.liveRoom(5001)
        val activity = openMatch(1001, 1, room)
        val player = activity.findViewById<View>(R.id.videoPlayer)
        // the device list pops up over the page's window once it is shown
        waitFor { activity.window.decorView.windowToken != null }
        player.findViewById<View>(R.id.ivTvScan).performClick()
        // The device list is the latest PopupWindow the app showed.
        val devices = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.mrv_recyclerview)
        // The list must hold exactly one device before it is tapped.
        waitFor { devices.adapter!!.itemCount == 1 }
        devices.rows()[0].performClick()
        // The AVTransport service of the first registered device is the renderer whose state is
        // checked.
        val renderer = service.registry.devices.first().findService(UDAServiceType("AVTransport"))
        waitFor { player.findViewById<View>(R.id.deviceView).visibility == View.VISIBLE }
        // The renderer plays the room's own stream URL.
        assertEquals(room.url, renderer.currentURI)
        assertEquals("PLAYING", renderer.transportState)
        player.findViewById<View>(R.id.tv_quit).performClick()
        // tv_quit stops the renderer, and then the device panel is hidden.
        waitFor { renderer.transportState == "STOPPED" }
        assertEquals(View.GONE, player.findViewById<View>(R.id.deviceView).visibility)
    }
}
