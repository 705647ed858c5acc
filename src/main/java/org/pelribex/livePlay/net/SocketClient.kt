/*
 * Keeps one OkHttp WebSocket open to a fixed endpoint on behalf of subclasses. Subclasses supply
 * the first message through getTaskId and handle incoming text in parseMsg. The connection starts
 * in init. onOpen sends the task id and starts a 10-second heartbeat on the ProgressHelper
 * handler. If the current socket fails, the heartbeat stops and RetryRunnable may be posted, which
 * calls reConnect. checkChannel forces a fresh connection when a ping cannot be queued.
 */
package org.pelribex.livePlay.net

import android.content.Context
import android.os.Message

import com.dradalix.baselibrary.net.HttpServer
import com.dradalix.baselibrary.utils.LogUtils

import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import org.pelribex.livePlay.utils.AppLifecycle
import org.pelribex.livePlay.utils.NetUtils
import org.pelribex.livePlay.utils.ProgressHelper

abstract class SocketClient(private val context: Context) : WebSocketListener() {


    private var webSocket: WebSocket? = null

    private var connectCount = 0
    /**
     * Counts failures that reached the retry step and picks the delay for the next retry;
     * reConnect(…, true) and checkChannel set it back to zero.
     */
    private var retryCount = 0
    /**
     * Holds the isRetry value from the last reConnect call and must be true for onFailure to
     * schedule another retry.
     */
    private var isIntercept = true

    // Sends a heartbeat ping every 10 seconds once the socket is open
    private val progress = object : ProgressHelper(10000) {
        override fun handleMessage(msg: Message) {
            sendPing()
        }
    }

    private fun sendPing() {
        webSocket?.send("{\"type\":\"ping\"}")
    }

    private fun createSocket() {
        val request = Request.Builder().url("wss://ws.sports-stream.example/").build()
        val client = HttpServer.getInstance().getClient()
        webSocket = client.newWebSocket(request, this)
    }

    init {
        createSocket()
    }

    private val retry = RetryRunnable()

    override fun onOpen(webSocket: WebSocket, response: Response) {
        this.connectCount = 0
        LogUtils.d("Socket", "open socket $this")
        webSocket.send(getTaskId())
        // Clears any pending retry and queued heartbeat before restarting, so a late RetryRunnable
        // cannot tear down the socket that just opened.
        progress.removeCallbacks(retry)
        progress.removeCallbacksAndMessages(null)
        progress.start()

    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        parseMsg(text)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        LogUtils.d("Mozator", "socket  : onClosed  $code")
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        // Failures from sockets that reConnect has already replaced or cleared are ignored.
        if (webSocket !== this.webSocket) return
        t.printStackTrace()
        LogUtils.d("Mozator", "socket  : error  ${t.message}")
        progress.stop()
        // A retry is posted only if the last reConnect asked for retries, NetUtils.isNetOk reports
        // a network, and AppLifecycle.appPaused is true.
        if (isIntercept  && NetUtils.isNetOk(context)&&AppLifecycle.appPaused) {
            // Retry quickly for the first 20 attempts, then back off
            progress.postDelayed(retry, if (++retryCount <= 20) 3000L else 30000)

        }
    }

    /**
     * Closes the current socket with code 1000, cancels it and clears the field, so its later
     * callbacks fail the identity check in onFailure. Then it either opens a new socket or, when
     * isRetry is false, stops the heartbeat. Passing isResetCount restarts the 3-second retry
     * phase.
     */
    @Synchronized
    fun reConnect(isRetry: Boolean, isResetCount: Boolean= false) {
        isIntercept = isRetry
        if (isResetCount) retryCount = 0
        webSocket?.run {
            close(1000, "")
            cancel()
            webSocket = null
        }
        if (isRetry) {
            createSocket()
        } else {
            // The old socket's failure is ignored in onFailure, so the heartbeat stops here.
            progress.stop()
        }
    }

    /**
     * OkHttp's send returns false when the socket is closing, closed, failed or its queue is full,
     * and b is null when no socket exists. Either case resets the backoff and reconnects.
     */
    fun checkChannel() {
        val b = webSocket?.let {
            return@let it.send("{\"type\":\"ping\"}")
        }
        if (b != true) {
            this.retryCount = 0
            reConnect(true)
        }
    }


    abstract fun getTaskId(): String

    abstract fun parseMsg(msg: String)


    /**
     * Posted by onFailure after a delay; it calls reConnect(true) without resetting retryCount, so
     * the backoff keeps growing.
     */
    private inner class RetryRunnable : Runnable {
        override fun run() {
            reConnect(true)
        }
    }
}
