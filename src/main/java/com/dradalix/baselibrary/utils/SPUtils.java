/*
 * Static wrappers over the private SharedPreferences file sp_config. Each call looks the file up
 * by name. Setters use apply(), which updates memory at once and writes to disk in the background.
 * HttpServer reads the login token from here under userToken.
 */
package com.dradalix.baselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Plain values in the app's one SharedPreferences file.
 */
public class SPUtils {
    private static final String FILE_NAME = "sp_config";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        // defValue is returned when the key is absent; a key holding a value of another type
        // throws ClassCastException.
        return getSp(context).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }
}
