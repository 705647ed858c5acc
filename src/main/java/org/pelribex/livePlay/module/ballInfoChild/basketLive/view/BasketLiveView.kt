/*
 * View callback that receives a possibly null list of text-live entries.
 */
package org.pelribex.livePlay.module.ballInfoChild.basketLive.view

import com.dradalix.baselibrary.mvp.BaseView

import org.pelribex.livePlay.entity.TextLiveData

interface BasketLiveView : BaseView {
    fun liveList(it:List<TextLiveData>?)
}
