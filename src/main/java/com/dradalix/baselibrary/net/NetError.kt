/*
 * Maps a request failure to a fixed message for the user. It covers timeouts, connect and
 * unknown-host failures, HTTP errors (with the status code in the text, e.g. 500), JSON parse
 * errors, and a fallback for anything else.
 */
package com.dradalix.baselibrary.net

import com.google.gson.JsonParseException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Turns a failed request into a message for the user.
 */
object NetError {

    @JvmStatic
    fun parseError(e: Throwable): String {
        return when (e) {
            is SocketTimeoutException -> "网络连接超时"
            is ConnectException, is UnknownHostException -> "网络连接失败"
            is HttpException -> "服务器错误(${e.code()})"
            is JsonParseException -> "数据解析错误"
            else -> "请求失败"
        }
    }
}
