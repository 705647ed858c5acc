/*
 * Callback through which the live-list presenter delivers a successful, possibly null, list.
 */
package org.pelribex.livePlay.module.attention.anchorLive.view

import com.dradalix.baselibrary.mvp.BaseView
import org.pelribex.livePlay.entity.LiveUser

interface AnchorLiveListView : BaseView {
    fun liveList(list: List<LiveUser>?)
}
