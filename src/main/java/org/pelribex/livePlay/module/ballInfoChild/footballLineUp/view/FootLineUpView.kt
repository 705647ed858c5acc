/*
 * Callback through which a presenter hands lineup data, possibly null, to the screen.
 */
package org.pelribex.livePlay.module.ballInfoChild.footballLineUp.view

import com.dradalix.baselibrary.mvp.BaseView
import org.pelribex.livePlay.entity.FootLineUpData

interface FootLineUpView: BaseView {
    fun showLineUp(data:FootLineUpData?)
}
