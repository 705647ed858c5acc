/* Stand-in for MobPush (com.mob.pushsdk), which no registry serves: this device's registration id (made once) and its
   tags, both kept in preferences as the push server would keep them, and the receivers of this app process, told on
   the main thread of every tag change. No push server reaches this machine, so no message arrives and no notification
   is shown. */
package com.mob.pushsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.mob.MobSDK;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class MobPush {
    private static final int ADD = 1, DELETE = 2, CLEAN = 3;
    private static final List<MobPushReceiver> receivers = new ArrayList<>();
    /** The app whose receivers these are; a new app process starts with none. */
    private static Context receiversOf;

    public static void getRegistrationId(final MobPushCallback<String> callback) {
        String id = preferences().getString("registrationId", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            preferences().edit().putString("registrationId", id).apply();
        }
        final String registrationId = id;
        post(() -> callback.onCallback(registrationId));
    }

    public static synchronized void addPushReceiver(MobPushReceiver receiver) {
        if (receiversOf != MobSDK.getContext()) {
            receivers.clear();
            receiversOf = MobSDK.getContext();
        }
        receivers.add(receiver);
    }

    public static synchronized void addTags(String[] added) {
        Set<String> tags = tags();
        tags.addAll(Arrays.asList(added));
        tagsChanged(tags, added, ADD);
    }

    public static synchronized void deleteTags(String[] deleted) {
        Set<String> tags = tags();
        tags.removeAll(Arrays.asList(deleted));
        tagsChanged(tags, deleted, DELETE);
    }

    public static synchronized void cleanTags() {
        tagsChanged(new HashSet<String>(), tags().toArray(new String[0]), CLEAN);
    }

    /** No local notification is ever scheduled here. */
    public static void clearLocalNotifications() {
    }

    /** No notification is ever shown here. */
    public static void clearAllNotification() {
    }

    /** No launcher badge here. */
    public static void setBadgeCounts(int count) {
    }

    private static Set<String> tags() {
        return new HashSet<>(preferences().getStringSet("tags", new HashSet<String>()));
    }

    private static void tagsChanged(Set<String> tags, final String[] changed, final int operation) {
        preferences().edit().putStringSet("tags", tags).apply();
        for (final MobPushReceiver receiver : new ArrayList<>(receivers)) {
            post(() -> receiver.onTagsCallback(MobSDK.getContext(), changed, operation, 0));
        }
    }

    private static SharedPreferences preferences() {
        return MobSDK.getContext().getSharedPreferences("mobpush", Context.MODE_PRIVATE);
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
