/*
 * Fetches football lineup data for a tournament and hands it to a FootLineUpView. getLineUp builds
 * the request URL and runs the call through execute with the provider. Data reaches the view only
 * from responses whose code is 200.
 */
package org.pelribex.livePlay.module.ballInfoChild.footballLineUp.presenter

import com.dradalix.baselibrary.extention.execute
import com.dradalix.baselibrary.mvp.BasePresenter
import com.dradalix.baselibrary.net.procotol.BaseResp
import com.dradalix.baselibrary.rx.BaseObserver
import javax.inject.Inject
import org.pelribex.livePlay.entity.FootLineUpData
import org.pelribex.livePlay.module.ballInfoChild.footballLineUp.model.FootLineUpModel
import org.pelribex.livePlay.module.ballInfoChild.footballLineUp.view.FootLineUpView

class FootLineUpPresenter @Inject constructor(): BasePresenter<FootLineUpView>(){

    @Inject
    lateinit var model: FootLineUpModel

    fun getLineUp(tournamentId:Long) {
        // The URL is the result of calcSign for the path, with type=1 and the tournament id
        // appended.
        execute(model.getFootLineUp(calcSign("app/v2/score/match/technical")+"&type=1&tournament_id=$tournamentId"), object : BaseObserver<BaseResp<FootLineUpData>>() {
            override fun onNext(t: BaseResp<FootLineUpData>) {
                // A response with any other code ends here without calling the view.
                if(t.code==200){
                    view.showLineUp(t.data)
                }
            }

        },provider)
    }

}
