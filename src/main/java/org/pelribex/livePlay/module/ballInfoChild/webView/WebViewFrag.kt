/*
 * Fragment that shows a LoadWebView inside the frameContainer of frag_webview. initData reads the
 * "url" argument, builds the web view, loads the URL and attaches it. releaseWeb detaches, resets,
 * clears the cache of and destroys that view. Exceptions in both methods are caught and ignored.
 */
package org.pelribex.livePlay.module.ballInfoChild.webView

import android.view.ViewGroup
import android.widget.FrameLayout

import com.dradalix.baselibrary.base.BaseFragment

import org.pelribex.livePlay.R
import org.pelribex.livePlay.widget.webView.LoadWebView

class WebViewFrag : BaseFragment() {

    private var webView: LoadWebView? = null

    override fun initEvent() {

    }

    override fun initData() {
        val bundle = this.arguments
        // Without arguments no web view is created, and releaseWeb then does nothing.
        if (bundle != null) {
            try {
                // Built on the application context, not on the hosting activity.
                webView = LoadWebView(requireContext().applicationContext)
                val url = bundle.getString("url")
                webView?.setUrlAddress(url)
                mView!!.findViewById<FrameLayout>(R.id.frameContainer).addView(webView)
            } catch (e: Exception) {

            }
        }
    }

    fun releaseWeb() {
        try {
            webView?.let {
                // The view is removed from its parent before it is reset and destroyed.
                if (it.parent != null) {
                    (it.parent as ViewGroup).removeView(it)
                }
                it.reset()
                it.clearCache(true)
                it.destroy()
            }
        } catch (e: Exception) {

        }
    }

    override fun initView() {

    }

    override fun getLayoutId(): Int {
        return R.layout.frag_webview
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only drops the reference and never calls releaseWeb, so the owner must call releaseWeb
        // first to destroy the view.
        webView = null
    }
}
