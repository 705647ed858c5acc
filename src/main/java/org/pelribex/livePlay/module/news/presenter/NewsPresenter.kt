/*
 * Fetches the news list and its categories through NewModels and reports the results to the
 * attached NewsView. Each request URL starts from the string calcSign returns for an API path.
 * Responses are subscribed through execute with the presenter's provider. A response code of 200
 * delivers the data to the view, and any other code shows the server's message.
 */
package org.pelribex.livePlay.module.news.presenter

import com.dradalix.baselibrary.extention.execute
import com.dradalix.baselibrary.mvp.BasePresenter
import com.dradalix.baselibrary.net.procotol.BaseResp
import com.dradalix.baselibrary.rx.BaseObserver
import java.net.UnknownHostException
import javax.inject.Inject
import org.pelribex.livePlay.entity.NewsData
import org.pelribex.livePlay.entity.RecordCateBean
import org.pelribex.livePlay.module.news.model.NewModels
import org.pelribex.livePlay.module.news.view.NewsView

class NewsPresenter @Inject constructor() : BasePresenter<NewsView>() {

    @Inject
    lateinit var model: NewModels

    private var retryCount = 0

    fun getNewsList(type: String, page: Int) {
        view.showProgress()
        // Page and type are appended as a suffix starting with "&" to calcSign's result, for
        // example "&page=2&type=1" for page 2 and type "1".
        model.getNewsList(calcSign("app/v2/news") + "&page=$page&type=$type").execute(object : BaseObserver<BaseResp<NewsData>>() {
            override fun onNext(t: BaseResp<NewsData>) {
                if (t.code == 200) {
                    view.newsList(t.data.list, t.data.next)
                } else {
                    view.showError(t.msg)
                }
            }

            override fun onError(e: Throwable) {
                view.showError("")
            }
        }, provider)
    }

    fun getCates() {
        model.getCates(calcSign("app/v2/news/cate")).execute(object : BaseObserver<BaseResp<List<RecordCateBean>>>() {
            override fun onNext(t: BaseResp<List<RecordCateBean>>) {
                if (t.code == 200) {
                    view.cates(t.data)
                } else {
                    view.showError(t.msg)
                }
            }

            override fun onError(e: Throwable) {
                // Failures other than an unknown host issue the request again. The counter is
                // checked before and incremented after, and it is never reset here, so at most
                // five retries happen over this presenter's life. A network failure here never
                // reaches the view.
                if (e !is UnknownHostException && retryCount < 5) {
                    getCates()
                    retryCount++
                }
            }
        }, provider)
    }

}
