/*
 * Lets a presenter hand a view one loaded page and whether more pages follow.
 */
package org.pelribex.livePlay.module.attention.fans.view

import com.dradalix.baselibrary.mvp.BaseView
import com.dradalix.user.entity.HomeAnchorBean

interface FansView : BaseView {

    fun result(list: MutableList<HomeAnchorBean>?, nextEnable: Boolean = false)


}
