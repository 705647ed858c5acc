/*
 * Takes the matches a presenter shows; null when none are loaded.
 */
package org.pelribex.livePlay.module.score.basketMatch.view

import com.dradalix.baselibrary.mvp.BaseView

import org.pelribex.livePlay.entity.BallEntity

interface BasketMatchView : BaseView {

    fun resultList(list:List<BallEntity>?)
}
