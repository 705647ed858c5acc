/*
 * View contract that receives the built league selection list, possibly null.
 */
package org.pelribex.livePlay.module.score.league.view

import com.dradalix.baselibrary.mvp.BaseView

import org.pelribex.livePlay.entity.SelectionBase

interface LeagueView : BaseView {

    fun showLeague(data: List<SelectionBase>?)

}
