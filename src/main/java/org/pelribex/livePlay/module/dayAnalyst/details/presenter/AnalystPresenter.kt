/*
 * Requests one recommendation's details and passes them to the attached AnalystView. getRecommend
 * builds the request path and the model returns the call as an Observable. The observer given to
 * execute, together with provider, sends the data of a code-200 response to view.showDetails.
 */
package org.pelribex.livePlay.module.dayAnalyst.details.presenter

import com.dradalix.baselibrary.extention.execute
import com.dradalix.baselibrary.mvp.BasePresenter
import com.dradalix.baselibrary.net.procotol.BaseResp
import com.dradalix.baselibrary.rx.BaseObserver
import android.util.Log
import javax.inject.Inject
import org.pelribex.livePlay.entity.AnalystDetailsBase
import org.pelribex.livePlay.module.dayAnalyst.details.model.AnalystModel
import org.pelribex.livePlay.module.dayAnalyst.details.view.AnalystView

class AnalystPresenter @Inject constructor()
    : BasePresenter<AnalystView>() {

    @Inject
    lateinit var model: AnalystModel

    fun getRecommend(id: Int){
        // The path is calcSign's result for the detail endpoint with the id appended, so id 42
        // ends in "&recommend_id=42".
        model.getAnalystDetails(calcSign("app/v2/daily/recommend/detail")
            + "&recommend_id=" + id)
            .execute(object : BaseObserver<BaseResp<AnalystDetailsBase>>(){
                override fun onNext(t: BaseResp<AnalystDetailsBase>) {
                    // Responses with any other code are dropped and errors are only logged, so the
                    // view gets no call in either case.
                    if (t.code == 200) {
                        view.showDetails(t.data)
                    }
                }

                override fun onError(e: Throwable) {
                    Log.e("AnalystPresenter", "getRecommend failed", e)
                }

            }, provider)
    }
}
