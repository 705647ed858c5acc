/* Stand-in for the NetEase NIM SDK (com.netease.nimlib), which no registry serves: builds a message to send. */
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

public class ChatRoomMessageBuilder {
    /** Sender, server id and time are set when the message is sent. */
    public static ChatRoomMessage createChatRoomTextMessage(String roomId, String text) {
        return new ChatRoomMessage(roomId, MsgTypeEnum.text, text, null, null, 0, 0, null);
    }
}
