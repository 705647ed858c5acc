package org.pelribex.livePlay.utils

import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * A main-thread Handler that, once started, receives an empty message every interval ms
 * (subclasses handle it in handleMessage) until stopped. Starting it while it runs changes nothing.
 */
open class ProgressHelper(private val interval: Long) : Handler(Looper.getMainLooper()) {
    private val tick = Runnable {
        sendEmptyMessage(0)
        scheduleTick()
    }

    private fun scheduleTick() {
        sendMessageDelayed(Message.obtain(this, tick).apply { what = TICK }, interval)
    }

    fun start() {
        if (!hasMessages(TICK)) scheduleTick()
    }

    fun stop() {
        removeMessages(TICK)
    }

    private companion object {
        const val TICK = -1
    }
}
