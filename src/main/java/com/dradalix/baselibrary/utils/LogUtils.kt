package com.dradalix.baselibrary.utils

import android.util.Log

object LogUtils {

    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
