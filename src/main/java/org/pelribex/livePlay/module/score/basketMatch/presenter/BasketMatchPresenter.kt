/*
 * Loads one day's basketball matches into the shared resourceData and sends the view either all of
 * them or only those from a stored set of league ids. The id list saved by filter is applied again
 * after each successful reload, and clearList drops it.
 */
package org.pelribex.livePlay.module.score.basketMatch.presenter

import com.dradalix.baselibrary.extention.execute
import com.dradalix.baselibrary.mvp.BasePresenter
import com.dradalix.baselibrary.net.procotol.BaseResp
import com.dradalix.baselibrary.rx.BaseObserver

import org.pelribex.livePlay.entity.BallEntity
import org.pelribex.livePlay.module.score.basketMatch.view.BasketMatchView
import org.pelribex.livePlay.module.score.matchSchedule.model.MatchSchedulePresenter

import javax.inject.Inject

class BasketMatchPresenter @Inject constructor() : BasePresenter<BasketMatchView>() {

    private var resourceData: List<BallEntity>? = null

    @Inject
    lateinit var model: MatchSchedulePresenter

    private var list: List<Long>? = null

    fun getMatchList(date: String) {
        execute(model.getMatchList(
                calcSign("app/v2/score/match/list") + "&type=2&day=$date").map {
            // A successful reply first clears old data, so a null or empty list leaves
            // resourceData null.
            if (it.code == 200) resourceData = null
            it.data?.let {
                if (it.isNotEmpty()) {
                    // Group by state (> 0, == 0, < 0), each group ordered by match time
                    resourceData = it.filter { it.state > 0 }.sortedBy { it.match_time_int } +
                            it.filter { it.state == 0 }.sortedBy { it.match_time_int } +
                            it.filter { it.state < 0 }.sortedBy { it.match_time_int }
                    resourceData?.forEach(BallEntity::parse)
                }
            }
            it
        }, object : BaseObserver<BaseResp<List<BallEntity>>>() {
            override fun onNext(it: BaseResp<List<BallEntity>>) {
                if (it.code == 200) {
                    // Applies the last league filter again; with no stored ids, type 0 sends every
                    // match.
                    filter(if (list.isNullOrEmpty()) 0 else 1, list)
                } else {
                    view.showError("")
                }
            }

            override fun onError(e: Throwable) {
                view.showError("")
            }

        }, provider)
    }

    fun clearList() {
        list = null
    }

    fun calcHiddenNum(list: List<Long>): Int {
        resourceData?.let {
            // Counts matches outside the given leagues, e.g. 5 matches with 3 in the list gives 2;
            // with no data it returns 0.
            return it.filter { !list.contains(it.league_id) }.size
        }
        return 0
    }

    fun filter(type: Int, list: List<Long>? = null) {
        // The list is stored even when type is 0, so the next successful reload filters by it.
        this.list = list
        if (type != 0 && !list.isNullOrEmpty()) {
            resourceData?.let {
                with(it.filter { list.contains(it.league_id) }) {
                    view.resultList(this)
                }
            }
        } else {
            view.resultList(resourceData)
        }
    }

    fun getAllCount():Int{
      // Zero when nothing is loaded.
      return  resourceData?.size?:0
    }
}
