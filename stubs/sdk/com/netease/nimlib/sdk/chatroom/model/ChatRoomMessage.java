/* Stand-in for the NetEase NIM SDK (com.netease.nimlib), which no registry serves: a chat room message. */
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import java.io.Serializable;

public class ChatRoomMessage implements Serializable {
    private final String sessionId;
    private final MsgTypeEnum msgType;
    private final String content;
    private final String attachStr;
    private final String fromAccount;
    private final long serverId;
    private final long time;
    private final ChatRoomMessageExtension chatRoomMessageExtension;

    /** A message as the room stores it once sent: server id, time and sender filled in. */
    public ChatRoomMessage(String sessionId, MsgTypeEnum msgType, String content, String attachStr, String fromAccount,
                           long serverId, long time, ChatRoomMessageExtension chatRoomMessageExtension) {
        this.sessionId = sessionId;
        this.msgType = msgType;
        this.content = content;
        this.attachStr = attachStr;
        this.fromAccount = fromAccount;
        this.serverId = serverId;
        this.time = time;
        this.chatRoomMessageExtension = chatRoomMessageExtension;
    }

    /** The room id. */
    public String getSessionId() {
        return sessionId;
    }

    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    public String getContent() {
        return content;
    }

    public String getAttachStr() {
        return attachStr;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public long getServerId() {
        return serverId;
    }

    public long getTime() {
        return time;
    }

    public ChatRoomMessageExtension getChatRoomMessageExtension() {
        return chatRoomMessageExtension;
    }
}
