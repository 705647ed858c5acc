/*
 * View contract that receives an optional list of ad strings and update calls.
 */
package org.pelribex.livePlay.module.recommend.view

import com.dradalix.baselibrary.mvp.BaseView

interface RecommendView : BaseView {
    fun showData(ads: MutableList<String>?)

    fun update()
}
