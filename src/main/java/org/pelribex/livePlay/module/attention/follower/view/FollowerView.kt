/*
 * Callbacks FollowerPresenter uses to deliver a page of followed anchors and to confirm push or
 * follow changes by anchor id.
 */
package org.pelribex.livePlay.module.attention.follower.view

import com.dradalix.baselibrary.mvp.BaseView
import com.dradalix.user.entity.HomeAnchorBean

interface FollowerView : BaseView {
    fun result(list: MutableList<HomeAnchorBean>?, nextEnable: Boolean = false)
    fun pushStatus(id: Int)
    fun attentionStatus(id: Int)
}
