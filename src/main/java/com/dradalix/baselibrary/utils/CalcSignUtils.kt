package com.dradalix.baselibrary.utils

import android.content.Context

object CalcSignUtils {

    /**
     * Returns path (relative to the API base) with its signing query, e.g.
     * "app/v2/index?timestamp=1700000000&sign=<md5 of path and timestamp>"; callers append "&k=v".
     */
    @JvmStatic
    fun calcSign(context: Context, path: String): String {
        val timestamp = System.currentTimeMillis() / 1000
        return "$path?timestamp=$timestamp&sign=${MD5.getMD5(path + timestamp, 32)}"
    }
}
