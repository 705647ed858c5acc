/*
 * Receives news presenter results: cates gets the categories, and newsList gets one page plus the
 * response's next value.
 */
package org.pelribex.livePlay.module.news.view

import com.dradalix.baselibrary.mvp.BaseView
import org.pelribex.livePlay.entity.NewsBean
import org.pelribex.livePlay.entity.RecordCateBean

interface NewsView: BaseView {

    fun cates(list: List<RecordCateBean?>?)

    fun newsList(list: List<NewsBean>?, isNext: Int)

}
