/*
 * Screen callback that receives a fetched news item, which may be null.
 */
package org.pelribex.livePlay.module.webDetails.view

import com.dradalix.baselibrary.mvp.BaseView

import org.pelribex.livePlay.entity.NewsBean

interface WebDetailsView : BaseView {

    fun details(bean: NewsBean?)
}
