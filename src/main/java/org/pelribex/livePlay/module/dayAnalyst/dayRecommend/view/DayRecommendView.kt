/*
 * Callbacks the presenter uses to hand a page of videos with its next-page flag, and the category
 * list, to the screen.
 */
package org.pelribex.livePlay.module.dayAnalyst.dayRecommend.view

import com.dradalix.baselibrary.mvp.BaseView
import org.pelribex.livePlay.entity.BallEntity
import org.pelribex.livePlay.entity.RecordCateBean

interface DayRecommendView : BaseView {

    fun recordList(list: List<BallEntity>?, isNext: Int)

    fun cateList(list: List<RecordCateBean>?)

}
