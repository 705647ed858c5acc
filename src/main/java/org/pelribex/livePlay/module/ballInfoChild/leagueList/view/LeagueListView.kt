/*
 * View callback that receives a page of LiveUser entries and the next value.
 */
package org.pelribex.livePlay.module.ballInfoChild.leagueList.view

import com.dradalix.baselibrary.mvp.BaseView

import org.pelribex.livePlay.entity.LiveUser

interface LeagueListView : BaseView {

    fun list(list: List<LiveUser>?, next: Int)
}
