/*
 * Fetches one day's matches, reorders them by state and start time, and keeps the result in
 * resourceData for later filtering and counting. Each response passes through the map step into
 * onNext, which calls filter. filter stores the league ids it was given in list, so the next load
 * reuses them until clearList runs. A failed request only shows an error and leaves the stored
 * matches untouched.
 */
package org.pelribex.livePlay.module.score.matchSchedule.presenter

import com.dradalix.baselibrary.extention.execute
import com.dradalix.baselibrary.mvp.BasePresenter
import com.dradalix.baselibrary.net.procotol.BaseResp
import com.dradalix.baselibrary.rx.BaseObserver
import javax.inject.Inject
import org.pelribex.livePlay.entity.BallEntity
import org.pelribex.livePlay.module.score.matchSchedule.model.MatchSchedulePresenter
import org.pelribex.livePlay.module.score.matchSchedule.view.ScheduleView

//赛程 和 赛果
class FootSchedulePresenter @Inject constructor() : BasePresenter<ScheduleView>() {
    @Inject
    lateinit var model: MatchSchedulePresenter

    /**
     * A non-200 response that still carries matches replaces this too; only an empty non-200
     * response keeps the previous list.
     */
    private var resourceData: List<BallEntity>? = null

    // 按状态分组（进行中、未开始、已结束），组内按比赛时间排序
    fun getMatchList(date: String, type: String = "1") {
        // With type "1" and day d, the query ends in "&type=1&day=d" after the signed path.
        val observable =
            model.getMatchList(calcSign("app/v2/score/match/list") + "&type=" + type + "&day=" + date).map {
                // A day without matches replaces the previous day's list with none.
                if (it.code == 200) resourceData = null
                if (it.data != null && it.data!!.isNotEmpty()) {
                    // Order is state > 0, then state == 0, then state < 0, each ascending by
                    // match_time_int.
                    resourceData =
                            it.data!!.filter { entity -> entity.state > 0 }
                                .sortedWith(Comparator { o1, o2 -> o1.match_time_int - o2.match_time_int })
                                .plus(
                                    it.data!!.filter { entity -> entity.state == 0 }
                                        .sortedWith(Comparator { o1, o2 -> o1.match_time_int - o2.match_time_int })
                                )
                                .plus(
                                    it.data!!.filter { entity -> entity.state < 0 }
                                        .sortedWith(Comparator { o1, o2 -> o1.match_time_int - o2.match_time_int })
                                )
                    // parse runs on every stored entity inside the map step, before the observer
                    // or the view sees it.
                    resourceData?.forEach {
                        it.parse()
                    }
                }
                it
            }
        execute(
            observable,
            object : BaseObserver<BaseResp<List<BallEntity>>>() {
                override fun onNext(t: BaseResp<List<BallEntity>>) {
                    // Type 1 is chosen only when league ids were stored, so [5] narrows the list
                    // to league 5; a null or empty list sends the full list.
                    if (t.code == 200) filter(if (list?.isNotEmpty() == true) 1 else 0, list)
                    else getView().showError("")
                }

                override fun onError(e: Throwable) {
                    getView().showError("")
                }
            }, provider
        )
    }

    private var list: List<Long>? = null
    fun clearList() {
        list = null
    }

    //联赛筛选（隐藏的联赛数量）
    fun calcHiddenNum(list: List<Long>): Int {
        // Counts matches, not leagues, whose league_id is absent from the given list: 10 stored
        // matches with 3 in listed leagues gives 7.
        return resourceData?.filter { !list.contains(it.league_id) }?.size ?: 0
    }

    /**
     * type 0 列表所有内容
     * type 1 列表筛选
     */
    fun filter(type: Int, list: List<Long>? = null) {
        this.list = list
        if (type == 0 || list.isNullOrEmpty()) {
            getView().resultList(resourceData)
        } else {
            // When nothing is stored, the view receives no call at all on this branch.
            resourceData?.filter {
                list.contains(it.league_id)
            }?.let {
                getView().resultList(it)
            }
        }
    }

    fun getAllCount(): Int {
        if (resourceData.isNullOrEmpty()) return 0
        else return resourceData?.size ?: 0
    }

}
