/*
 * Receives the odds list from the presenter; the list may be null.
 */
package org.pelribex.livePlay.module.ballInfoChild.oddsDetails.view

import com.dradalix.baselibrary.mvp.BaseView
import org.pelribex.livePlay.entity.BallOddSData

interface OddsDetailsView : BaseView {
    fun showList(list: List<BallOddSData>?)
}
