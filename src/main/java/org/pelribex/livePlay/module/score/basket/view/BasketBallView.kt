/*
 * Declares the callbacks a basketball list screen receives: the match list, an attention count,
 * one-item updates and attention changes.
 */
package org.pelribex.livePlay.module.score.basket.view

import com.dradalix.baselibrary.mvp.BaseView
import org.pelribex.livePlay.entity.BallEntity

interface BasketBallView : BaseView {

    fun showList(list: List<BallEntity>?)

    fun attentionNum(count: Int)

    fun updateItem(tournamentId: Long)

    fun attention(bean:BallEntity)
}
