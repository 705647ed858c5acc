/*
 * Shows a web page in an X5WebView, with the page address and an optional title taken from the
 * "url" and "title" intent extras. A WebChromeClient switches the surrounding TransLayout between
 * its progress and content states as loading advances and as custom views show and hide.
 */
package org.pelribex.livePlay.module.other

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.dradalix.baselibrary.base.BaseSuperAct
import com.dradalix.baselibrary.widget.TransLayout
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import org.pelribex.livePlay.R
import org.pelribex.livePlay.widget.X5WebView

class WebActivity: BaseSuperAct() {

    override fun getLayoutId(): Int = R.layout.activity_web

    override fun initView() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
    }

    override fun initData() {
        val url=intent.getStringExtra("url")
        val title=intent.getStringExtra("title")
        // A missing or empty title leaves the layout's own tvTitle text in place.
        if (!TextUtils.isEmpty(title)) {
            val tvTitle=findViewById<TextView>(R.id.tvTitle)
            tvTitle.text=title
        }
        // No load is started for a missing or empty url.
        if (!TextUtils.isEmpty(url)) {
            findViewById<X5WebView>(R.id.webView).loadUrl(url)
        }
    }

    override fun initEvent() {
        findViewById<X5WebView>(R.id.webView).webChromeClient = object : WebChromeClient() {
            override fun onShowCustomView(view: View?, callback: IX5WebChromeClient.CustomViewCallback?) {
                // Each callback checks isDestroyed first, so the TransLayout is not touched once
                // the activity is destroyed.
                if (!isDestroyed) {
                    findViewById<TransLayout>(R.id.transLayout).showProgress()
                }
            }

            override fun onHideCustomView() {
                if (!isDestroyed) {
                    findViewById<TransLayout>(R.id.transLayout).showContent()
                }
            }

            override fun onProgressChanged(webView: WebView?, progress: Int) {
                if (!isDestroyed) {
                    // Any value below 100, such as 40, keeps the progress state, and only 100
                    // switches to content.
                    if (progress < 100) {
                        findViewById<TransLayout>(R.id.transLayout).showProgress()
                    } else {
                        findViewById<TransLayout>(R.id.transLayout).showContent()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy. Any exception from destroy is swallowed so teardown still
        // completes.
        try {
            findViewById<X5WebView>(R.id.webView).destroy()
        } catch (e: Exception) {

        }
    }
}
