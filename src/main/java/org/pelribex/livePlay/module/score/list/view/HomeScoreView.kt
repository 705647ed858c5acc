/*
 * Lets a presenter hand one BallEntity, tagged with an integer type, to its view.
 */
package org.pelribex.livePlay.module.score.list.view

import com.dradalix.baselibrary.mvp.BaseView

import org.pelribex.livePlay.entity.BallEntity

interface HomeScoreView : BaseView {
    fun showBall(type: Int, item: BallEntity)
}
