/* Stand-in for the NetEase NIM SDK (com.netease.nimlib), which no registry serves: the client. Its services run against
   NimServer, a chat server kept in memory in this process. */
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;

public class NIMClient {
    /** A new app process starts with a fresh client and server; a given login logs in at once. options is not used. */
    public static void init(Context context, LoginInfo info, Object options) {
        NimServer.INSTANCE.reset();
        if (info != null) {
            NimServer.INSTANCE.login(info);
        }
    }

    public static StatusCode getStatus() {
        return NimServer.INSTANCE.status;
    }

    /** AuthService, ChatRoomService, ChatRoomServiceObserver or MsgService. */
    public static <T> T getService(Class<T> service) {
        return service.cast(NimServer.INSTANCE);
    }
}
