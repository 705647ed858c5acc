package org.pelribex.livePlay.utils

import android.content.Context
import android.net.ConnectivityManager

class NetUtils {
    companion object {
        fun isNetUrl(path: String?): Boolean {
            if (path.isNullOrEmpty()) {
                return false
            } else if (isHttpUrl(path)) {
                return true
            } else if (isHttpsUrl(path)) {
                return true
            }
            return false
        }

        /**
         * 判断是否符合Url规范
         * @param url
         */
        private fun isHttpUrl(url: String?): Boolean {
            if (url != null && url.length > 6) {
                val str = url.substring(0, 7)
                if (str.equals("http://", true)) {
                    return true
                }
            }
            return false
        }

        /**
         * 判断是否符合Url规范
         * @param url
         */
        private fun isHttpsUrl(url: String?): Boolean {
            if (url != null && url.length > 7) {
                val str = url.substring(0, 8)
                if (str.equals("https://", true)) {
                    return true
                }
            }
            return false
        }

        fun isNetOk(act: Context): Boolean {
            var netState = false
            try {
                val connectManager =
                    act.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // Without an active network this is null, so the result stays false.
                val info = connectManager.activeNetworkInfo
                if (info != null && info.isAvailable) {
                    netState = true
                }
            } catch (e: Exception) {

            }
            return netState
        }
    }
}
