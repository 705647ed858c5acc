package com.dradalix.baselibrary.utils

import android.os.Environment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Appends a line "time message" to livePlay/log.txt on external storage; a failed write is
 * dropped so that logging never breaks the caller.
 */
object LocalLogUtils {

    fun writeLog(msg: String, time: Long) {
        try {
            val file = File(Environment.getExternalStorageDirectory(), "livePlay/log.txt")
            file.parentFile?.mkdirs()
            val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(time))
            file.appendText("$date $msg\n")
        } catch (e: Exception) {
        }
    }
}
