/*
 * View contract receiving a list of BallEntity items, a single BallEntity and an integer count.
 */
package org.pelribex.livePlay.module.score.football.view

import com.dradalix.baselibrary.mvp.BaseView

import org.pelribex.livePlay.entity.BallEntity

interface FootScoreView : BaseView {

    fun showList(list: List<BallEntity>)

    fun attention(bean: BallEntity)

    fun attentionNum(count: Int)

}
