/*
 * Fetches a single news item through the injected NewModels and routes the outcome to the attached
 * view as either details or an error.
 */
package org.pelribex.livePlay.module.webDetails.presenter

import com.dradalix.baselibrary.extention.execute
import com.dradalix.baselibrary.mvp.BasePresenter
import com.dradalix.baselibrary.net.procotol.BaseResp
import com.dradalix.baselibrary.rx.BaseObserver

import javax.inject.Inject

import org.pelribex.livePlay.entity.NewsBean
import org.pelribex.livePlay.module.news.model.NewModels
import org.pelribex.livePlay.module.webDetails.view.WebDetailsView

class WebDetailsPresenter @Inject constructor() : BasePresenter<WebDetailsView>() {

    @Inject
    lateinit var model: NewModels

    fun getDetails(id: Int) {
        // The request path is built from the id and passed through calcSign before the call; for
        // example, id 7 gives "app/v2/news/detail/7".
        val obs = model.getDetails(calcSign("app/v2/news/detail/$id"))
        obs.execute(object : BaseObserver<BaseResp<NewsBean>>() {
            override fun onNext(t: BaseResp<NewsBean>) {
                // Only code 200 passes data on, and any other code shows the server's msg instead.
                if (t.code == 200) {
                    view?.details(t.data)
                } else {
                    view?.showError(t.msg)
                }
            }

            override fun onError(e: Throwable) {
                // A failed request reports an empty error text, and view?. skips the callback once
                // the view is detached.
                view?.showError("")
            }
        }, provider)
    }

}
