package org.pelribex.livePlay.module.score.league.presenter

import com.dradalix.baselibrary.comment.loop
import com.dradalix.baselibrary.extention.execute
import com.dradalix.baselibrary.mvp.BasePresenter
import com.dradalix.baselibrary.rx.BaseObserver

import javax.inject.Inject

import org.pelribex.livePlay.entity.SelectionBase
import org.pelribex.livePlay.module.score.BallShowType
import org.pelribex.livePlay.module.score.league.server.LeagueServer
import org.pelribex.livePlay.module.score.league.view.LeagueView

class LeaguePresenter @Inject constructor() : BasePresenter<LeagueView>() {

    @Inject
    lateinit var server: LeagueServer

    private var ballType = BallShowType.All
    private var leagueList: List<Long>? = null

    /**
     * getLeague reads these fields when the response arrives, so set them before calling it.
     */
    fun setLeague(ballType: BallShowType, list: List<Long>?) {
        this.ballType = ballType
        this.leagueList = list
    }

    fun getLeague(url: String, date: String? = null) {
        val observable = server.getLeagueList(
            "${calcSign("app/v2/score/match/league")}&type=$url${if (date.isNullOrEmpty()) "" else "&day=$date"}"
        )
            .map {
                val list = ArrayList<SelectionBase>()
                // data.list is read at the same index as first_letter, so it must hold at least as
                // many groups.
                for (i in 0 until it.data.first_letter.size) {
                    parseData(list, it.data.list[i], it.data.first_letter[i])
                }
                when (ballType) {
                    BallShowType.All -> {
                        list.forEach { e ->
                            e.checkBox = true
                        }
                    }
                    BallShowType.Random -> {
                        // With a null id list nothing is checked in Random mode.
                        leagueList?.let {
                            list.forEach { e ->
                                if (it.contains(e.league_id)) {
                                    e.checkBox = true
                                }
                            }
                        }
                    }
                    BallShowType.Hot -> {

                    }
                    // Only league id 1 is checked here, and it is also raised to level 1.
                    BallShowType.Nba -> {
                        list.forEach { e ->
                            if (e.league_id == 1L) {
                                e.checkBox = true
                                e.level = 1
                            }
                        }
                    }
                }
                // Hot leagues are copied to the top of the list under a "Hot" title
                if (!it.data.hot.isNullOrEmpty()) {
                    // This reverses the response's own list. Each item is then inserted at index
                    // 0, so the response order comes back: [A,B] becomes [B,A], and inserting B
                    // then A gives A,B.
                    it.data.hot.reverse()
                    it.data.hot.forEach { item ->
                        val ele = list.loop { child -> item.league_id == child.league_id }
                        if (ele != null) {
                            if (ballType == BallShowType.Hot) {
                                ele.checkBox = true
                            }
                            ele.level = 1
                            list.add(0, ele)
                        }
                    }
                    // Added last at index 0 so the title sits above the hot rows.
                    val base = SelectionBase()
                    base.isTitle = true
                    base.sort = "Hot"
                    list.add(0, base)
                }
                list
            }
        execute(observable, object : BaseObserver<ArrayList<SelectionBase>>() {
            override fun onNext(t: ArrayList<SelectionBase>) {
                view.showLeague(t)
            }

            override fun onError(e: Throwable) {

            }
        }, provider)
    }

    /**
     * A null or empty group adds nothing, not even its letter title.
     */
    private fun parseData(list: ArrayList<SelectionBase>, indexList: List<SelectionBase>?, letter: String) {
        if (indexList.isNullOrEmpty()) {
            return
        }
        val base = SelectionBase()
        base.isTitle = true
        base.sort = letter
        list.add(base)
        list.addAll(indexList)
    }


}
