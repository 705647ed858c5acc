/*
 * Hosts one web view that shows a match analysis page inside the fragment's frame container.
 * bindId stores the match id and type and, once the view exists, reloads through initData, which
 * builds the signed address from those two fields. releaseWeb tears the web view down, while
 * onDestroy only drops the reference.
 */
package org.pelribex.livePlay.module.ballInfoChild.data

import android.view.ViewGroup
import android.widget.FrameLayout
import com.dradalix.baselibrary.base.BaseFragment
import com.dradalix.baselibrary.utils.CalcSignUtils
import org.pelribex.livePlay.R
import org.pelribex.livePlay.impl.BallInfoChange
import org.pelribex.livePlay.impl.OnTabSelected
import org.pelribex.livePlay.widget.webView.LoadWebView

class DataFrag : BaseFragment(), BallInfoChange , OnTabSelected {
    /**
     * Stays 0 until bindId sets it, so a load before that ends its path in 0-<type>.
     */
    private var tournamentId: Long = 0
    private var type: Int = 0
    private var webView: LoadWebView? =null

    override fun initView() {

    }

    override fun initData() {
        // For tournamentId 42 and type 1, the path handed to calcSign is
        // app/v2/score/match/analysis/42-1; any exception during setup or loading is ignored.
        try {
            if (webView == null)
                // Created once with the application context and then reused, so later bindId calls
                // only change its address.
                webView = LoadWebView(requireContext().applicationContext)
            if (webView?.parent == null)
                // Attached only while it has no parent, because Android throws when a view that
                // already has a parent is added again.
                mView!!.findViewById<FrameLayout>(R.id.frameContainer).addView(webView)
            // the analysis page path is signed before it is appended to the host
            webView?.setUrlAddress(  "https://api.scores.example/" + CalcSignUtils.calcSign(requireContext(), "app/v2/score/match/analysis/"+   tournamentId  + "-"+type))
        }catch(e : Exception){

        }
    }

    override fun initEvent() {

    }

    override fun bindId(tournamentId: Long, type: Int) {
        this.tournamentId = tournamentId
        this.type = type
        // A tab whose view was made (the view is kept) reloads for the match handed on by changeLive.
        if (mView != null) initData()
    }

    override fun getLayoutId(): Int =  R.layout.frag_data

    override fun tabSelected(position: Int) {

    }

    fun releaseWeb(){
        try{

            // Detached from its container first, so the destroyed view is no longer in the
            // fragment's layout.
            if(webView != null && webView?.parent != null){
                (webView?.parent as  ViewGroup).removeView(webView)
            }
            webView?.reset()
            this.webView?.clearCache(true)
            this.webView?.destroy()

        }catch(e : Exception ){

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        webView  = null
    }
}
