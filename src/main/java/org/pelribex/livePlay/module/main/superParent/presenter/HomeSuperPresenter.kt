/*
 * Loads the home category list through HomeSuperModel and reports the result to the attached
 * HomeSuperView. getCats passes the value of calcSign for "get_tournament_type" as the request URL
 * and runs the call through execute with the presenter's provider. A response code of 200 delivers
 * the data to view.list, and any other code forwards the server message to showError.
 */
package org.pelribex.livePlay.module.main.superParent.presenter

import com.dradalix.baselibrary.extention.execute
import com.dradalix.baselibrary.mvp.BasePresenter
import com.dradalix.baselibrary.net.procotol.BaseResp
import com.dradalix.baselibrary.rx.BaseObserver
import javax.inject.Inject
import org.pelribex.livePlay.entity.HomeCatsBean
import org.pelribex.livePlay.module.main.superParent.model.HomeSuperModel
import org.pelribex.livePlay.module.main.superParent.view.HomeSuperView

class HomeSuperPresenter @Inject constructor(): BasePresenter<HomeSuperView>() {

    @Inject
    lateinit var model: HomeSuperModel
    fun getCats() {
        model.getHomeCats(calcSign("get_tournament_type")).execute(object : BaseObserver<BaseResp<List<HomeCatsBean>?>>() {
            override fun onNext(t: BaseResp<List<HomeCatsBean>?>) {
                if (t.code == 200) {
                    view.list(t.data)
                } else {
                    view.showError(t.msg)
                }
            }

            override fun onError(e: Throwable) {
                // Transport or parsing failures report a fixed message rather than the exception
                // itself.
                view.showError("请求失败")
            }
        }, provider)
    }
}
