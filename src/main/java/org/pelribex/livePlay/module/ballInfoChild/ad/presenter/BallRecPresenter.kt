/*
 * Requests the recommendation for a tournament and hands it to the bound BallAdView. getAds adds
 * the tournament id to the signed path and runs the model's Observable through execute, tied to
 * provider.
 */
package org.pelribex.livePlay.module.ballInfoChild.ad.presenter

import com.dradalix.baselibrary.extention.execute
import com.dradalix.baselibrary.mvp.BasePresenter
import com.dradalix.baselibrary.net.procotol.BaseResp
import com.dradalix.baselibrary.rx.BaseObserver

import javax.inject.Inject

import org.pelribex.livePlay.entity.BallAdBean
import org.pelribex.livePlay.module.ballInfoChild.ad.model.BallAdModel
import org.pelribex.livePlay.module.ballInfoChild.ad.view.BallAdView

class BallRecPresenter @Inject constructor() : BasePresenter<BallAdView>() {
    @Inject
    lateinit var model: BallAdModel

    fun getAds(tournamentId: Long) {
        // For tournament 42 the url is the calcSign result followed by "&tournament_id=42".
        val url = "${calcSign("app/v2/score/match/recommend")}&tournament_id=$tournamentId"
        model.getAd(url).execute(object : BaseObserver<BaseResp<BallAdBean>>() {
            override fun onNext(t: BaseResp<BallAdBean>) {
                // Only code 200 reaches showAd. Other codes are dropped with no view callback.
                if (t.code == 200) {
                    view.showAd(t.data)
                }
            }

            // Errors end here without notifying the view, so the fragment keeps what it already
            // shows.
            override fun onError(e: Throwable) {
            }
        }, provider)
    }
}
