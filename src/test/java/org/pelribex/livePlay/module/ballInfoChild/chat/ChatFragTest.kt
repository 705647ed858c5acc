/*
 * Exercises the chat tab of a match page against the test backend and the chat server: sending,
 * receiving as a visitor, masking, muting and following the anchor. openRoom opens the page, waits
 * until the chat presenter has joined the room's chat and the mute list has come, then hands back
 * the fragment. history asks the chat server what it stored for a room, so a test can check what
 * was really sent and not only what the list shows.
 */
package org.pelribex.livePlay.module.ballInfoChild.chat

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradalix.user.ext.loginOutNim
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.NimServer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.chatroom.ChatRoomService
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.pelribex.livePlay.R
import org.pelribex.livePlay.module.ballInfoChild.chat.presenter.ChatPresenter
import org.pelribex.livePlay.module.ballInfo.api
import org.pelribex.livePlay.module.ballInfo.liveRoom
import org.pelribex.livePlay.module.ballInfo.login
import org.pelribex.livePlay.module.ballInfo.openMatch
import org.pelribex.livePlay.module.ballInfo.rows
import org.pelribex.livePlay.module.ballInfo.text
import org.pelribex.livePlay.testing.Backend
import org.pelribex.livePlay.testing.settle
import org.pelribex.livePlay.testing.waitFor
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ChatFragTest {
    @get:Rule
    val backend = Backend()

    /** Opens the match page of a live room of match 1001 and waits until its chat has entered the anchor's room. */
    private fun openRoom(tvId: Int = 5001): ChatFrag {
        // newRoomId is static and keeps its value after a page closes, so it is cleared first;
        // otherwise a second openRoom in one test would pass its wait at once on the previous
        // room's id.
        ChatPresenter.newRoomId = null
        val room = backend.liveRoom(tvId)
        val activity = openMatch(1001, 1, room)
        waitFor { ChatPresenter.newRoomId == room.roomid }
        settle() // the mute list, asked for as the chat opens
        return activity.supportFragmentManager.fragments.filterIsInstance<ChatFrag>().first()
    }

    private fun send(chat: ChatFrag, text: String) {
        chat.requireView().findViewById<EditText>(R.id.etContent).setText(text)
        chat.requireView().findViewById<TextView>(R.id.tvSend).performClick()
    }

    /**
     * Rows are read after a fresh layout; tests match them by how their content text ends.
     */
    private fun messages(chat: ChatFrag) = chat.requireView().findViewById<RecyclerView>(R.id.recyclerView).rows().map { it.text(R.id.tvContent) }

    /** What the chat server holds for the room. */
    private fun history(roomId: String): List<String> {
        // Only onSuccess sets this; a failed or thrown query leaves it null, so a failure never
        // satisfies the wait below.
        var found: List<String>? = null
        NIMClient.getService(ChatRoomService::class.java)
            .pullMessageHistoryExType(roomId, System.currentTimeMillis(), 50, QueryDirectionEnum.QUERY_OLD, arrayOf(MsgTypeEnum.text))
            .setCallback(object : RequestCallback<List<ChatRoomMessage>> {
                override fun onSuccess(list: List<ChatRoomMessage>?) { found = list!!.map { it.content } }
                override fun onFailed(code: Int) {}
                override fun onException(e: Throwable?) {}
            })
        waitFor { found != null }
        return found!!
    }

    @Test
    fun aMessageSentShowsInTheRoom() {
        backend.login("13800000000")
        val chat = openRoom()
        send(chat, "今天能赢")
        waitFor { messages(chat).any { it.endsWith("球迷小李：今天能赢") } }
        // Exactly one stored text shows the message went out once and unchanged.
        assertEquals(listOf("今天能赢"), history("30001"))
    }

    @Test
    fun aVisitorEntersTheRoomAndOthersMessagesArrive() {
        val chat = openRoom()
        // texts are dropped until the mute list has come, so the other member says it again until it shows
        waitFor { messages(chat).any { it.endsWith("足球小美：好球") }.also { if (!it) NimServer.receive("30001", "hiqiu_9002", "足球小美", "好球") } }
    }

    @Test
    fun fansHaveLettersAndSevenToNineMaskedAnchorsDoNot() {
        backend.login("13800000000")
        val chat = openRoom()
        // A fan's text: the expected history turns each letter and each digit from 7 to 9 into one
        // asterisk and keeps 加 and the space, so vx8 gives three asterisks and a7 two.
        send(chat, "加vx8 a7")
        waitFor { history("30001").isNotEmpty() }
        assertEquals(listOf("加*** **"), history("30001"))
        // Logs the fan out of the chat so the next login can enter the same room as an anchor
        // account.
        loginOutNim()
        backend.login("13900000002")
        val anchorChat = openRoom()
        send(anchorChat, "vx 789")
        waitFor { history("30001").contains("vx 789") }
    }

    @Test
    fun theMuteListKeepsMutedMembersOutOfTheRoom() {
        backend.login("13800000002")
        val chat = openRoom()
        send(chat, "hello")
        waitFor { ShadowToast.getTextOfLatestToast() == "您已被禁言" }
        assertTrue(history("30001").isEmpty())
        // The first sender is expected to be kept out by the mute list; the second message comes
        // after it, so once it shows, the first has had its chance to arrive.
        NimServer.receive("30001", "hiqiu_10002", "路人甲", "广告")
        NimServer.receive("30001", "hiqiu_9001", "球评老张", "开球")
        waitFor { messages(chat).any { it.endsWith("开球") } }
        assertTrue(messages(chat).none { it.endsWith("广告") })
    }

    @Test
    fun followingTheAnchorFromTheRoomIsKeptOnTheServer() {
        val user = backend.login("13800000000")
        val chat = openRoom(5002)
        val follow = chat.requireView().findViewById<TextView>(R.id.tvAttention)
        // The unfollowed label appearing first means the follow state has loaded before the click.
        waitFor { follow.text == "+ 关注" }
        follow.performClick()
        waitFor { follow.text == "已关注" }
        // The server's follow list for this user's token must now hold 9002, the member this test
        // expects behind room 5002.
        val follows = backend.api("app/v2/follow_anchor_list?page=1", token = user.token).getAsJsonObject("data").getAsJsonArray("list")
        assertTrue(follows.any { it.asJsonObject.get("member_id").asInt == 9002 })
    }
}
