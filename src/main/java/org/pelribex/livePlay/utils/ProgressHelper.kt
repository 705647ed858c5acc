package org.pelribex.livePlay.utils

import android.os.Handler
import android.os.Looper

/**
 * A main-thread Handler that, once started, receives an empty message every interval ms
 * (subclasses handle it in handleMessage) until stopped.
 */
open class ProgressHelper(private val interval: Long) : Handler(Looper.getMainLooper()) {
    private val tick = object : Runnable {
        override fun run() {
            sendEmptyMessage(0)
            postDelayed(this, interval)
        }
    }

    fun start() {
        removeCallbacks(tick)
        postDelayed(tick, interval)
    }

    fun stop() {
        removeCallbacks(tick)
    }
}
