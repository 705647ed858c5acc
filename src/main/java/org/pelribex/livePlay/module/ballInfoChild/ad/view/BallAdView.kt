/*
 * Callback through which BallRecPresenter delivers a recommendation whose data may be null.
 */
package org.pelribex.livePlay.module.ballInfoChild.ad.view

import com.dradalix.baselibrary.mvp.BaseView

import org.pelribex.livePlay.entity.BallAdBean

interface BallAdView : BaseView {
    fun showAd(data: BallAdBean?)
}
