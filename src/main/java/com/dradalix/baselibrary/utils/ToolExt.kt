/*
 * Top-level helpers: an API-level check and an asynchronous APK download. down reuses HttpServer's
 * client, so HttpServer.init must have run, and the download also passes through the header and
 * host-swap interceptors. Results go out as EventBus events posted from OkHttp's background
 * thread, not as a return value.
 */
package com.dradalix.baselibrary.utils

import android.content.Context
import android.os.Build
import android.os.Environment
import com.dradalix.baselibrary.event.DownloadSuccess
import com.dradalix.baselibrary.net.HttpServer
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.IOException

/**
 * 6.0 and later ask for dangerous permissions at run time.
 */
fun isMarsh(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

/**
 * Downloads the APK at url into the app's external downloads folder. Posts DownloadSuccess(1,
 * progress) as it goes, DownloadSuccess(1, 1f, path) when done and DownloadSuccess(3) on failure.
 */
fun down(url: String, context: Context) {
    // Falls back to internal storage when external storage is missing. The fixed name means each
    // download overwrites the previous update.apk.
    val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir
    val file = File(dir, "update.apk")
    val request = Request.Builder().url(url).build()
    HttpServer.getInstance().getClient().newCall(request).enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            // DNS, connect and timeout failures post the same failure event as a bad status.
            EventBus.getDefault().post(DownloadSuccess(3))
        }

        override fun onResponse(call: Call, response: Response) {
            try {
                // A non-2xx status jumps to the catch below and posts DownloadSuccess(3), just
                // like a network failure.
                if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                // A null body throws here and is reported as a failure by the catch below.
                val body = response.body!!
                // contentLength is -1 when the server sends no length. In that case no progress
                // events are posted, only the final one.
                val total = body.contentLength()
                var read = 0L
                var percent = 0
                body.byteStream().use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var len = input.read(buffer)
                        while (len != -1) {
                            output.write(buffer, 0, len)
                            read += len
                            // One event per whole percent, not per buffer.
                            if (total > 0 && read < total && read * 100 / total > percent) {
                                // Integer percent. For example, total 1,000,000 and read 25,000
                                // give 2, posted as 0.02f. The read < total check leaves 100% to
                                // the final event, which carries the path.
                                percent = (read * 100 / total).toInt()
                                EventBus.getDefault().post(DownloadSuccess(1, percent / 100f))
                            }
                            len = input.read(buffer)
                        }
                    }
                }
                // Posted only after both streams are closed, so the file is complete when a
                // subscriber opens the path.
                EventBus.getDefault().post(DownloadSuccess(1, 1f, file.absolutePath))
            } catch (e: Exception) {
                EventBus.getDefault().post(DownloadSuccess(3))
            } finally {
                // Runs on success and on failure; on success the body stream has already been
                // closed by use.
                response.close()
            }
        }
    })
}
