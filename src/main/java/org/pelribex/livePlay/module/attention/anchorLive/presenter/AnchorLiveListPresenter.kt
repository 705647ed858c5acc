/*
 * Loads the live list for one member. getList builds a request URL, runs it through the injected
 * model, and sends either the data or an error message to the attached view.
 */
package org.pelribex.livePlay.module.attention.anchorLive.presenter

import com.dradalix.baselibrary.extention.execute
import com.dradalix.baselibrary.mvp.BasePresenter
import com.dradalix.baselibrary.net.procotol.BaseResp
import com.dradalix.baselibrary.rx.BaseObserver
import javax.inject.Inject
import org.pelribex.livePlay.entity.LiveUser
import org.pelribex.livePlay.module.attention.anchorLive.model.AnchorLiveListModel
import org.pelribex.livePlay.module.attention.anchorLive.view.AnchorLiveListView

class AnchorLiveListPresenter @Inject constructor() : BasePresenter<AnchorLiveListView>() {
    @Inject
    lateinit var model: AnchorLiveListModel

    fun getList(id: Int) {
        // member_id is appended to whatever string calcSign returns for the endpoint path, so id 7
        // adds "&member_id=7".
        val url = calcSign("app/v2/anchor/live") + "&member_id=" + id
        model.getLiveList(url).execute(
            object : BaseObserver<BaseResp<List<LiveUser>>>() {
                override fun onNext(t: BaseResp<List<LiveUser>>) {
                    if (t.code == 200) {
                        view.liveList(t.data)
                    } else {
                        view.showError(t.msg)
                    }
                }

                override fun onError(e: Throwable) {
                    // Transport or parse failures reach the view with an empty message, while
                    // server-side errors carry t.msg.
                    view.showError("")
                }
            }, provider
        )
    }
}
