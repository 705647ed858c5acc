/*
 * View callback receiving the replay list, which may be null.
 */
package org.pelribex.livePlay.module.ballInfoChild.replay.view

import com.dradalix.baselibrary.mvp.BaseView

import org.pelribex.livePlay.entity.LiveUser

interface ReplayListView : BaseView {
    fun replayList(list: List<LiveUser>?)
}
