/*
 * Loads the day-recommend video list and its category list for a DayRecommendView through
 * DayRecommendServer. Each method builds a path, passes it through calcSign, and hands the
 * Observable to execute with an observer and the provider, so results reach the screen through
 * view callbacks, not return values. A response with code 200 passes its data to the view. Any
 * other code, or a failed video request, calls showError. A failed category request retries
 * instead.
 */
package org.pelribex.livePlay.module.dayAnalyst.dayRecommend.presenter

import com.dradalix.baselibrary.extention.execute
import com.dradalix.baselibrary.mvp.BasePresenter
import com.dradalix.baselibrary.net.procotol.BaseResp
import com.dradalix.baselibrary.rx.BaseObserver
import java.net.UnknownHostException
import javax.inject.Inject
import org.pelribex.livePlay.entity.RecordCateBean
import org.pelribex.livePlay.entity.RecordVideoData
import org.pelribex.livePlay.module.dayAnalyst.dayRecommend.model.DayRecommendServer
import org.pelribex.livePlay.module.dayAnalyst.dayRecommend.view.DayRecommendView

class DayRecommendPresenter @Inject constructor() : BasePresenter<DayRecommendView>() {

    @Inject
    lateinit var dayServer: DayRecommendServer

    // number of category reloads attempted after a failure
    private var retryCount=0

    /**
     * type is appended as the page query value: cate "hot" with type 2 gives
     * calcSign("app/v2/videos/hot") + "&page=2", and t.data.next is passed on as the view's
     * next-page flag.
     */
    fun getDayRecommend(cate: String, type: Int) {
        execute(dayServer.getDayRecommend(calcSign("app/v2/videos/$cate")+"&page=$type"),
            object : BaseObserver<BaseResp<RecordVideoData>>() {

                override fun onNext(t: BaseResp<RecordVideoData>) {
                    if (t.code == 200) {
                        view.recordList(t.data.list,t.data.next)
                    } else {
                        view.showError(t.msg)
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    view.showError("")
                }
            }, provider)
    }

    fun getCate() {
        execute(dayServer.getCate(calcSign("app/v2/videos/cate")),
            object : BaseObserver<BaseResp<List<RecordCateBean>>>() {

                override fun onNext(t: BaseResp<List<RecordCateBean>>) {
                    if (t.code == 200) {
                        view.cateList(t.data)
                    } else {
                        // Unlike the video request, a non-200 category response shows an empty
                        // error message rather than t.msg.
                        view.showError("")
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    // retryCount is never reset, so this allows at most five reloads over the
                    // presenter's whole lifetime. An UnknownHostException stops retrying at once,
                    // and the view is told nothing in either case.
                    if(e !is UnknownHostException && retryCount<5) {
                        getCate()
                        retryCount++
                    }
                }
            }, provider)
    }
}
