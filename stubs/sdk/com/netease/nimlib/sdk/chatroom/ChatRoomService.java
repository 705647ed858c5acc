/* Stand-in for the NetEase NIM SDK (com.netease.nimlib), which no registry serves: enter, leave, history and send in chat rooms. */
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.List;

public interface ChatRoomService {
    /** Needs a login; the room's observers get a member-in notification. retryCount is not used here. */
    InvocationFuture<Object> enterChatRoomEx(EnterChatRoomData data, int retryCount);

    void exitChatRoom(String roomId);

    /** Up to limit messages of the given types before (QUERY_OLD, newest first) or after (QUERY_NEW) time. */
    InvocationFuture<List<ChatRoomMessage>> pullMessageHistoryExType(String roomId, long time, int limit,
                                                                     QueryDirectionEnum direction, MsgTypeEnum[] types);

    /** Needs the room entered; the message is kept in the room's history and handed to the observers. */
    InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend);
}
