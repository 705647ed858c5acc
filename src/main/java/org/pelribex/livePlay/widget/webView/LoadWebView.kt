/*
 * Wraps a platform WebView: the init block turns on JavaScript and DOM storage and keeps
 * navigation inside the view, and a gesture detector watches touches so the listener hears of each
 * tap.
 */
package org.pelribex.livePlay.widget.webView

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.webkit.WebView
import android.webkit.WebViewClient
import org.pelribex.player.impl.ControlStatusListener

/**
 * A web view for match pages (animation, data): setUrlAddress loads a page with JavaScript on,
 * reset blanks it, and each tap on the page is reported to the ControlStatusListener.
 */
@SuppressLint("SetJavaScriptEnabled")
class LoadWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    private var controlStatusListener: ControlStatusListener? = null
    private val tapDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            controlStatusListener?.status(true)
            // Returning false and ignoring the detector's result in onTouchEvent leave the tap for
            // the page to handle as well.
            return false
        }
    })

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        setWebViewClient(WebViewClient())
    }

    fun setUrlAddress(url: String?) {
        // A null url is ignored and the current page stays.
        if (url != null) loadUrl(url)
    }

    fun reset() {
        stopLoading()
        // Stops any load in progress, then shows an empty page in place of the old one.
        loadUrl("about:blank")
    }

    fun setJieControllerStatus(listener: ControlStatusListener) {
        controlStatusListener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        tapDetector.onTouchEvent(event)
        return super.onTouchEvent(event)
    }
}
