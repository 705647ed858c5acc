/*
 * Callback the record list presenter uses to deliver fetched data, which may be null.
 */
package org.pelribex.livePlay.module.dayAnalyst.recordDetails.view

import com.dradalix.baselibrary.mvp.BaseView
import org.pelribex.livePlay.entity.RecordListData

interface RecordListView :BaseView{
    fun recordList(data: RecordListData?)
}
