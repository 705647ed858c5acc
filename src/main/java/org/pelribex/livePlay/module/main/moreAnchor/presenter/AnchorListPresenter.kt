/*
 * Presenter for the anchor list screen. It builds a request path through calcSign and asks
 * AnchorListModel for an Observable. Inside the BaseObserver, a code-200 response goes to the
 * view, and anything else goes to an error display or a toast.
 */
package org.pelribex.livePlay.module.main.moreAnchor.presenter

import android.widget.Toast
import com.dradalix.baselibrary.extention.execute
import com.dradalix.baselibrary.mvp.BasePresenter
import com.dradalix.baselibrary.net.procotol.BaseResp
import com.dradalix.baselibrary.rx.BaseObserver
import com.dradalix.user.entity.HomeAnchorBean
import javax.inject.Inject
import org.pelribex.livePlay.module.main.anchorInfo.procotol.RequestParams
import org.pelribex.livePlay.module.main.moreAnchor.model.AnchorListModel
import org.pelribex.livePlay.module.main.moreAnchor.view.AnchorListView

class AnchorListPresenter @Inject constructor() : BasePresenter<AnchorListView>() {
    @Inject
    lateinit var anchorListModel: AnchorListModel

    /**
     * Created on first use and passed as the map argument of every follow request; nothing here
     * adds entries to it.
     */
    private val map: HashMap<String, String> by lazy { HashMap() }

    fun getAnchorList() {
        val sign = calcSign("app/v2/anchor/ranking")
        anchorListModel.getAnchorList(sign).execute(object : BaseObserver<BaseResp<List<HomeAnchorBean>>>() {
            override fun onNext(t: BaseResp<List<HomeAnchorBean>>) {
                if (t.code == 200) {
                    // data may be null, which the view's nullable list parameter accepts.
                    view.showAnchorList(t.data)
                } else {
                    view.showError(t.msg)
                }
            }

            override fun onError(e: Throwable) {
                view.showError(e)
            }
        }, provider)
    }

    fun follow(memberId: Int, status: Int) {
        val body =  RequestParams(memberId, status)
        val sign = calcSign("app/v2/follow/anchor")
        anchorListModel.follow(sign, map ,body).execute(object : BaseObserver<BaseResp<Any>>() {
            override fun onNext(t: BaseResp<Any>) {
                if (t.code == 200){
                    // memberId is captured from the call, so the view learns which anchor the
                    // successful request was for.
                    view.attentionSuccess(memberId)
                }else{
                    // A non-200 follow reply shows the server message as a short toast instead of
                    // going through the view.
                    Toast.makeText(context,t.msg,Toast.LENGTH_SHORT).show()
                }
            }
            override fun onError(e: Throwable) {
                view.showError("")
            }
        }, provider)
    }
}
