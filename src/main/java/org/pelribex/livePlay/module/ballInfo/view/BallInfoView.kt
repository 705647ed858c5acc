/*
 * Callbacks a ball info screen implements to show a LiveUser, switch by type and change anchor.
 */
package org.pelribex.livePlay.module.ballInfo.view

import com.dradalix.baselibrary.mvp.BaseView

import org.pelribex.livePlay.entity.LiveUser

interface BallInfoView : BaseView {
    fun showBallInfo(entity: LiveUser?)
    fun changeBallInfo(type: Int)
    fun anchorChange(anchor: LiveUser? = null)
}
