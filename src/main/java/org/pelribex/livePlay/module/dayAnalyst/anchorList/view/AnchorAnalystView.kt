/*
 * View callbacks for one analyst's details and for their recommendation list, both nullable.
 */
package org.pelribex.livePlay.module.dayAnalyst.anchorList.view

import com.dradalix.baselibrary.mvp.BaseView

import org.pelribex.livePlay.entity.AnalystDetailsBase

interface AnchorAnalystView : BaseView {
    fun showInfo(info: AnalystDetailsBase?)
    fun showList(list: List<AnalystDetailsBase>?)
}
