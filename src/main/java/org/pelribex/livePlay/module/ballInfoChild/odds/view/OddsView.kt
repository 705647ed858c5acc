/*
 * Declares the callback that receives a possibly null list of odds entries.
 */
package org.pelribex.livePlay.module.ballInfoChild.odds.view

import com.dradalix.baselibrary.mvp.BaseView
import org.pelribex.livePlay.entity.BallOddSData

interface OddsView : BaseView {
    fun showOdds(list: List<BallOddSData>?)
}
