/*
 * Shows a web page in an X5WebView whose URL comes from the "url" intent extra. It copies the page
 * title into the toolbar text view and sends the back key through the page's history before the
 * activity closes.
 */
package org.pelribex.livePlay.module.dayAnalyst.web

import android.widget.TextView
import com.dradalix.baselibrary.base.BaseSuperAct
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import org.pelribex.livePlay.R
import org.pelribex.livePlay.widget.X5WebView

class WebTitleActivity :BaseSuperAct() {
    override fun initView() {
        setSupportActionBar(findViewById(R.id.toolbar))
    }

    override fun initData() {
        // getStringExtra returns null when the extra is absent, and that value goes straight to
        // loadUrl.
        val url=intent.getStringExtra("url")

        findViewById<X5WebView>(R.id.webView).loadUrl(url)

        findViewById<X5WebView>(R.id.webView).setWebChromeClient(object :WebChromeClient(){
            override fun onReceivedTitle(view: WebView?, title: String?) {
                //设置网页title
                findViewById<TextView>(R.id.tvTitle).text=title
            }
        })

        findViewById<X5WebView>(R.id.webView).setWebViewClient(object :WebViewClient(){
            // Any SSL certificate error cancels the load instead of proceeding.
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                handler?.cancel()
            }
        })

    }

    override fun initEvent() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_web
    }

    /**
     * Back steps through web history first, and the activity finishes only when no earlier page
     * remains.
     */
    override fun onBackPressed() {
        if (findViewById<X5WebView>(R.id.webView).canGoBack()) {
            findViewById<X5WebView>(R.id.webView).goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        findViewById<X5WebView>(R.id.webView).destroy()
    }
}
