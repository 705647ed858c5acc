/*
 * Callback the analyst details presenter uses to hand a possibly null details entity to the
 * screen.
 */
package org.pelribex.livePlay.module.dayAnalyst.details.view

import com.dradalix.baselibrary.mvp.BaseView
import org.pelribex.livePlay.entity.AnalystDetailsBase

interface AnalystView: BaseView {

    fun showDetails(entity: AnalystDetailsBase?)
}
