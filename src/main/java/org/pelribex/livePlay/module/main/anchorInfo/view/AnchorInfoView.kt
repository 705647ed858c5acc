/*
 * Declares the view callbacks for a follow action with no data and for showing a possibly null
 * HomeAnchorBean.
 */
package org.pelribex.livePlay.module.main.anchorInfo.view

import com.dradalix.baselibrary.mvp.BaseView
import com.dradalix.user.entity.HomeAnchorBean

interface AnchorInfoView : BaseView {
    fun attention()
    fun showAnchorInfo(info: HomeAnchorBean?)
}
