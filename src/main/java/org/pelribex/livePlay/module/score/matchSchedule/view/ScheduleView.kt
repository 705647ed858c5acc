/*
 * View callback that receives the schedule presenter's match list, which is null when nothing has
 * been loaded.
 */
package org.pelribex.livePlay.module.score.matchSchedule.view

import com.dradalix.baselibrary.mvp.BaseView
import org.pelribex.livePlay.entity.BallEntity

interface ScheduleView : BaseView {
    fun resultList(list: List<BallEntity>?)
}
