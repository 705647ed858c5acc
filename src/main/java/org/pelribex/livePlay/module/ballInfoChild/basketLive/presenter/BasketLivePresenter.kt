/*
 * Loads the text-live list for one tournament and forwards it to the bound view. getBallLive
 * appends type=2 and the tournament id to calcSign's output and runs the request through execute
 * with getProvider(). On a 200 code the list, which may be null, goes to liveList. The view must
 * be assigned before the call.
 */
package org.pelribex.livePlay.module.ballInfoChild.basketLive.presenter

import com.dradalix.baselibrary.extention.execute
import com.dradalix.baselibrary.mvp.BasePresenter
import com.dradalix.baselibrary.net.procotol.BaseResp
import com.dradalix.baselibrary.rx.BaseObserver
import org.pelribex.livePlay.entity.TextLiveData
import org.pelribex.livePlay.module.ballInfoChild.basketLive.model.BasketLiveModel
import org.pelribex.livePlay.module.ballInfoChild.basketLive.view.BasketLiveView
import javax.inject.Inject

class BasketLivePresenter @Inject constructor() : BasePresenter<BasketLiveView>() {

    @Inject
    lateinit var liveModel: BasketLiveModel

    fun getBallLive(tournamentId: Long) {
        // Tournament 42 gives calcSign's result followed by "&type=2&tournament_id=42".
        liveModel.getLiveData(calcSign("app/v2/score/match/text_live") + "&type=2&tournament_id=$tournamentId")
            .execute(object : BaseObserver<BaseResp<MutableList<TextLiveData>?>>() {
                // Unlike the lineup presenter, the server message is dropped here.
                override fun onNext(t: BaseResp<MutableList<TextLiveData>?>) {
                    // Non-200 codes are reported to the view through showError.
                    if (t.code == 200) view.liveList(t.data) else view.showError("")
                }

                override fun onError(e: Throwable) {
                    // Transport failures reach showError, always with an empty message.
                    view.showError("")
                }

            }, getProvider())
    }

}
