package com.dradalix.baselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Objects kept as JSON in SharedPreferences, e.g. the logged-in user under "userInfo".
 */
public class PreferenceTools {
    private static final String FILE_NAME = "sp_object";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveObj(Context context, String key, Object obj) {
        getSp(context).edit().putString(key, new Gson().toJson(obj)).apply();
    }

    /**
     * Returns null when nothing is saved under key.
     */
    public static <T> T getObj(Context context, String key, Class<T> cls) {
        String json = getSp(context).getString(key, null);
        return json == null ? null : new Gson().fromJson(json, cls);
    }

    public static void clear(Context context, String key) {
        getSp(context).edit().remove(key).apply();
    }
}
