/*
 * Loads an analyst's details and a paged recommendation list through AnchorAnalystServer and
 * pushes them to an AnchorAnalystView. Each method passes a base path through calcSign and then
 * appends query parameters after the signed string.
 */
package org.pelribex.livePlay.module.dayAnalyst.anchorList.presenter

import com.dradalix.baselibrary.extention.execute
import com.dradalix.baselibrary.mvp.BasePresenter
import com.dradalix.baselibrary.net.procotol.BaseResp
import com.dradalix.baselibrary.rx.BaseObserver

import javax.inject.Inject

import org.pelribex.livePlay.entity.AnalystDetailsBase
import org.pelribex.livePlay.module.dayAnalyst.anchorList.model.AnchorAnalystServer
import org.pelribex.livePlay.module.dayAnalyst.anchorList.view.AnchorAnalystView

class AnchorAnalystPresenter @Inject constructor() : BasePresenter<AnchorAnalystView>() {

    @Inject
    lateinit var server: AnchorAnalystServer

    fun getAnchorInfo(id: Long) {
        // With id 42 the string becomes the signed path followed by "&analyst_id=42".
        val observable = server.getAnchorInfo(calcSign("app/v2/analysts/detail") + "&analyst_id=$id")
        execute(
            observable,
            object : BaseObserver<BaseResp<AnalystDetailsBase>>() {
                override fun onNext(t: BaseResp<AnalystDetailsBase>) {
                    // Codes other than 200 and stream errors leave the view untouched.
                    if (t.code == 200) {
                        view.showInfo(t.data)
                    }
                }

                override fun onError(e: Throwable) {

                }
            },
            provider
        )
    }

    fun getAnchorList(id: Long, type: Int, page: Int) {
        // With id 3, type 1 and page 2 the suffix is "&analyst_id=3&page=2&type=1".
        val observable =
            server.getAnchorList(calcSign("app/v2/analysts/recommend") + "&analyst_id=$id&page=$page&type=$type")
                .map { it.data.list }
        execute(
            observable,
            object : BaseObserver<List<AnalystDetailsBase>?>() {
                override fun onNext(t: List<AnalystDetailsBase>) {
                    view.showList(t)
                }

                override fun onError(e: Throwable) {
                    // Errors call showError with an empty message.
                    view.showError("")
                }
            },
            provider
        )
    }
}
