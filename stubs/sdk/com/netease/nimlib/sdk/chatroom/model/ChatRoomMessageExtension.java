/* Stand-in for the NetEase NIM SDK (com.netease.nimlib), which no registry serves: the sender's room nick and extension on a message. */
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;
import java.util.Map;

public class ChatRoomMessageExtension implements Serializable {
    private final String senderNick;
    private final Map<String, Object> senderExtension;

    public ChatRoomMessageExtension(String senderNick, Map<String, Object> senderExtension) {
        this.senderNick = senderNick;
        this.senderExtension = senderExtension;
    }

    public String getSenderNick() {
        return senderNick;
    }

    public Map<String, Object> getSenderExtension() {
        return senderExtension;
    }
}
