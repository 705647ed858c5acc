/*
 * Requests basketball lineup data for one tournament and reports the outcome to the bound view.
 * The URL is calcSign's output for the technical path with type=2 and the tournament id appended,
 * run through execute with getProvider(). The view must be assigned before getBallLineUp is
 * called, since every callback writes to it.
 */
package org.pelribex.livePlay.module.ballInfoChild.basketLineUp.presenter

import com.dradalix.baselibrary.extention.execute
import com.dradalix.baselibrary.mvp.BasePresenter
import com.dradalix.baselibrary.net.procotol.BaseResp
import com.dradalix.baselibrary.rx.BaseObserver
import org.pelribex.livePlay.entity.BasketLineUpData
import org.pelribex.livePlay.module.ballInfoChild.basketLineUp.model.BasketLineUpModel
import org.pelribex.livePlay.module.ballInfoChild.basketLineUp.view.BasketLineUpView
import javax.inject.Inject

class BasketLineUpPresenter @Inject constructor(): BasePresenter<BasketLineUpView>() {

    @Inject
    lateinit var model: BasketLineUpModel

    fun getBallLineUp(tournamentId: Long){
        // For tournament 42 the query ends in "&type=2&tournament_id=42", placed after whatever
        // calcSign returns.
        model.getBasketLineUp(calcSign("app/v2/score/match/technical")+"&type=2&tournament_id=$tournamentId")
            .execute(object : BaseObserver<BaseResp<BasketLineUpData>>(){
                override fun onNext(t: BaseResp<BasketLineUpData>) {
                    // Only code 200 counts as success; data may still be null and is passed to
                    // showData as is.
                    if (t.code==200){
                        view.showData(t.data)
                    }else{
                        view.showError(t.msg)
                    }
                }

                override fun onError(e: Throwable) {
                    // Transport failures carry no server message, so showError gets an empty
                    // string.
                    view.showError("")
                }

            }, getProvider())
    }
}
