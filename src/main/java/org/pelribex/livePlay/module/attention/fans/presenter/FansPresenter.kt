package org.pelribex.livePlay.module.attention.fans.presenter

import com.dradalix.baselibrary.extention.execute
import com.dradalix.baselibrary.mvp.BasePresenter
import com.dradalix.baselibrary.net.procotol.BaseResp
import com.dradalix.baselibrary.rx.BaseObserver
import com.dradalix.user.entity.UserAttentionData

import javax.inject.Inject

import org.pelribex.livePlay.module.attention.fans.model.FansModel
import org.pelribex.livePlay.module.attention.fans.view.FansView

class FansPresenter @Inject constructor() : BasePresenter<FansView>() {

    @Inject
    lateinit var model: FansModel

    /**
     * This is the last page loaded. It only ever goes up, and nothing in this class resets it.
     */
    private var page = 0

    fun getFans() {
        // The request asks for the page after the last one loaded, so the first call asks for
        // page 1. The count advances only when the request succeeds.
        val next = page + 1
        val url = model.getFans(calcSign("app/v2/fans/list") + "&page=" + next)
        url.execute(object : BaseObserver<BaseResp<UserAttentionData>>() {
            override fun onNext(t: BaseResp<UserAttentionData>) {
                // Only code 200 reaches the view. Any other code delivers nothing, so the view
                // keeps its previous state.
                if (t.code == 200) {
                    page = next
                    // A next value of 1 means another page exists. Any other value turns loading
                    // more off.
                    view.result(t.data.list, t.data.next == 1)
                }
            }
        }, provider)
    }

}
