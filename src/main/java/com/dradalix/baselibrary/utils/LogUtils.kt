package com.dradalix.baselibrary.utils

import android.util.Log

object LogUtils {

    /**
     * msg may be a server message that is null; it is logged as "null".
     */
    fun d(tag: String, msg: String?) {
        Log.d(tag, msg.toString())
    }
}
