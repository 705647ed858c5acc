/*
 * Callbacks that AnchorListPresenter uses to deliver fetched anchors and a successful follow back
 * to the screen.
 */
package org.pelribex.livePlay.module.main.moreAnchor.view

import com.dradalix.baselibrary.mvp.BaseView
import com.dradalix.user.entity.HomeAnchorBean

interface AnchorListView : BaseView {
    fun showAnchorList(list: List<HomeAnchorBean>?)
    fun attentionSuccess(memberId:Int)
}
