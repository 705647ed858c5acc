/* Part of the stand-in for the NetEase NIM SDK (com.netease.nimlib), which no registry serves: the server side, kept in
   memory for the life of the app process. Any account with a token logs in; a room is made when first entered and keeps
   its messages in order; a message sent to a room, or the notice of a member entering it, goes to its history and to the
   observers of this client while it is in that room. Results and messages arrive on the main thread. */
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class NimServer implements AuthService, ChatRoomService, ChatRoomServiceObserver, MsgService {
    static final NimServer INSTANCE = new NimServer();
    /** Error codes as the SDK gives them: wrong account or token, not logged in, bad room, not in the room. */
    private static final int BAD_LOGIN = 302, NOT_LOGGED_IN = 1000, NO_ROOM = 404, NOT_IN_ROOM = 13002;
    /** The member-in notification type. */
    private static final int MEMBER_IN = 301;
    private static final String[] SENSITIVE_WORDS = {"fuck", "shit", "傻逼", "操你妈", "赌博"};

    volatile StatusCode status = StatusCode.UNLOGIN;
    private String account;
    private long lastServerId;
    private final Map<String, List<ChatRoomMessage>> rooms = new HashMap<>();
    /** Rooms this client is in, with what it entered them with. */
    private final Map<String, EnterChatRoomData> entered = new HashMap<>();
    private final List<Observer<List<ChatRoomMessage>>> observers = new ArrayList<>();

    synchronized void reset() {
        logout();
        rooms.clear();
        observers.clear();
    }

    @Override
    public synchronized InvocationFuture<LoginInfo> login(LoginInfo info) {
        if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            return failed(BAD_LOGIN);
        }
        account = info.getAccount();
        status = StatusCode.LOGINED;
        return done(info);
    }

    @Override
    public synchronized void logout() {
        status = StatusCode.UNLOGIN;
        account = null;
        entered.clear();
    }

    @Override
    public synchronized InvocationFuture<Object> enterChatRoomEx(EnterChatRoomData data, int retryCount) {
        if (status != StatusCode.LOGINED) {
            return failed(NOT_LOGGED_IN);
        }
        if (TextUtils.isEmpty(data.getRoomId())) {
            return failed(NO_ROOM);
        }
        entered.put(data.getRoomId(), data);
        String attach = "{\"id\":" + MEMBER_IN + ",\"data\":{\"opeNick\":" + JSONObject.quote(data.getNick()) + "}}";
        store(data.getRoomId(), MsgTypeEnum.notification, null, attach);
        return done(null);
    }

    @Override
    public synchronized void exitChatRoom(String roomId) {
        entered.remove(roomId);
    }

    @Override
    public synchronized InvocationFuture<List<ChatRoomMessage>> pullMessageHistoryExType(
            String roomId, long time, int limit, QueryDirectionEnum direction, MsgTypeEnum[] types) {
        if (status != StatusCode.LOGINED) {
            return failed(NOT_LOGGED_IN);
        }
        List<ChatRoomMessage> all = rooms.containsKey(roomId) ? rooms.get(roomId) : Collections.<ChatRoomMessage>emptyList();
        List<MsgTypeEnum> wanted = Arrays.asList(types);
        boolean old = direction == QueryDirectionEnum.QUERY_OLD;
        List<ChatRoomMessage> found = new ArrayList<>();
        for (int i = 0; i < all.size() && found.size() < limit; i++) {
            ChatRoomMessage message = all.get(old ? all.size() - 1 - i : i);
            if (wanted.contains(message.getMsgType()) && (old ? message.getTime() <= time : message.getTime() >= time)) {
                found.add(message);
            }
        }
        return done(found);
    }

    @Override
    public synchronized InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
        if (status != StatusCode.LOGINED) {
            return failed(NOT_LOGGED_IN);
        }
        if (!entered.containsKey(message.getSessionId())) {
            return failed(NOT_IN_ROOM);
        }
        store(message.getSessionId(), message.getMsgType(), message.getContent(), message.getAttachStr());
        return done(null);
    }

    @Override
    public synchronized void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register) {
        observers.remove(observer);
        if (register) {
            observers.add(observer);
        }
    }

    @Override
    public LocalAntiSpamResult checkLocalAntiSpam(String content, String replacement) {
        String checked = content;
        for (String word : SENSITIVE_WORDS) {
            checked = checked.replaceAll("(?i)" + Pattern.quote(word), Matcher.quoteReplacement(replacement));
        }
        return new LocalAntiSpamResult(checked);
    }

    /** Keeps a message of this client in the room and hands it to the observers. */
    private void store(final String roomId, MsgTypeEnum type, String content, String attach) {
        EnterChatRoomData member = entered.get(roomId);
        final ChatRoomMessage message = new ChatRoomMessage(roomId, type, content, attach, account, ++lastServerId,
                System.currentTimeMillis(), new ChatRoomMessageExtension(member.getNick(), member.getExtension()));
        if (!rooms.containsKey(roomId)) {
            rooms.put(roomId, new ArrayList<ChatRoomMessage>());
        }
        rooms.get(roomId).add(message);
        post(() -> {
            List<Observer<List<ChatRoomMessage>>> receivers;
            synchronized (this) {
                receivers = entered.containsKey(roomId) ? new ArrayList<>(observers) : Collections.emptyList();
            }
            for (Observer<List<ChatRoomMessage>> observer : receivers) {
                observer.onEvent(new ArrayList<>(Collections.singletonList(message)));
            }
        });
    }

    private <T> InvocationFuture<T> done(T result) {
        return callback -> post(() -> callback.onSuccess(result));
    }

    private <T> InvocationFuture<T> failed(int code) {
        return callback -> post(() -> callback.onFailed(code));
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
