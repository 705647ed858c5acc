/*
 * Requests odds details for one tournament and company and reports the result to the attached
 * view. The query is a signed path plus four parameters, sent through the injected model. The
 * observer shows the list on code 200, shows the server message on any other code, and shows an
 * empty message on stream errors.
 */
package org.pelribex.livePlay.module.ballInfoChild.oddsDetails.presenter

import com.dradalix.baselibrary.extention.execute
import com.dradalix.baselibrary.mvp.BasePresenter
import com.dradalix.baselibrary.net.procotol.BaseResp
import com.dradalix.baselibrary.rx.BaseObserver
import javax.inject.Inject
import org.pelribex.livePlay.entity.BallOddSData
import org.pelribex.livePlay.module.ballInfoChild.oddsDetails.model.OddsDetailsModel
import org.pelribex.livePlay.module.ballInfoChild.oddsDetails.view.OddsDetailsView

class OddsDetailsPresenter @Inject constructor() : BasePresenter<OddsDetailsView>() {

    @Inject
    lateinit var model: OddsDetailsModel

    fun getOddsDetails(tournamentId: Long, companyId: Long, type: Int, index: Int) {
        val path = "app/v2/score/match/odds/company/detail"
        val sign = calcSign(path)
        // The index argument is sent as type and type as tournament_type, so type 1 with index 3
        // yields type=3&tournament_type=1.
        val execObservable = model.getOddDetails(
                "$sign&tournament_id=$tournamentId&company_id=$companyId&type=$index&tournament_type=$type"
        )
        execute(execObservable, object : BaseObserver<BaseResp<List<BallOddSData>>>() {
            override fun onNext(t: BaseResp<List<BallOddSData>>) {
                if (t.code == 200) {
                    // Every callback dereferences view with !!, so a view must be attached while
                    // the request is in flight.
                    view!!.showList(t.data)
                } else {
                    view!!.showError(t.msg)
                }
            }

            override fun onError(e: Throwable) {
                view!!.showError("")
            }
        }, provider)
    }
}
