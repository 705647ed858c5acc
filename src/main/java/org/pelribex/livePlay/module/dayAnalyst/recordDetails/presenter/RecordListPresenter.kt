/*
 * Loads record list details for a video type and id through RecordListModel and hands either the
 * result or an error to RecordListView, with the request bound to getProvider().
 */
package org.pelribex.livePlay.module.dayAnalyst.recordDetails.presenter

import com.dradalix.baselibrary.extention.execute
import com.dradalix.baselibrary.mvp.BasePresenter
import com.dradalix.baselibrary.net.procotol.BaseResp
import com.dradalix.baselibrary.rx.BaseObserver
import javax.inject.Inject
import org.pelribex.livePlay.entity.RecordListData
import org.pelribex.livePlay.module.dayAnalyst.recordDetails.model.RecordListModel
import org.pelribex.livePlay.module.dayAnalyst.recordDetails.view.RecordListView

class RecordListPresenter @Inject constructor() : BasePresenter<RecordListView>(){
    @Inject
    lateinit var model: RecordListModel
    fun getDetails(type:String?,id:Int){
        // A null type appears as the text "null", so type null with id 5 gives
        // app/v2/videos/null/5 before signing.
        val api=model.getDetails(calcSign("app/v2/videos/$type/$id"))
        val observer = object : BaseObserver<BaseResp<RecordListData>>() {
            override fun onNext(t: BaseResp<RecordListData>) {
                if (t.code==200){
                    view.recordList(t.data)
                }else{
                    view.showError("")
                }
            }
            override fun onError(e: Throwable) {
                view.showError("")
            }
        }
        api.execute(observer, getProvider())
    }
}
