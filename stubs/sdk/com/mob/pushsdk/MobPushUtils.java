/* Stand-in for MobPush (com.mob.pushsdk), which no registry serves: reads the push an opened notification hands on. */
package com.mob.pushsdk;

import android.content.Intent;

import org.json.JSONObject;

public class MobPushUtils {
    /** The extras of the MobPushNotifyMessage the intent carries as "msg", as one JSON object; {} when there is none. */
    public static JSONObject parseMainPluginPushIntent(Intent intent) {
        Object message = intent == null || intent.getExtras() == null ? null : intent.getExtras().get("msg");
        return message instanceof MobPushNotifyMessage
                ? new JSONObject(((MobPushNotifyMessage) message).getExtrasMap()) : new JSONObject();
    }
}
