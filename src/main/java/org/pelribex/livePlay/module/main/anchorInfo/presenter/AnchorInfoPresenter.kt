/*
 * Loads an anchor's profile and sends follow requests through AnchorInfoModel, and reports the
 * results to AnchorInfoView. getAnchorInfo stores the loaded anchor, and follow reads it to choose
 * the member id and the new status, so follow relies on a profile having loaded first.
 */
package org.pelribex.livePlay.module.main.anchorInfo.presenter

import android.widget.Toast
import com.dradalix.baselibrary.extention.execute
import com.dradalix.baselibrary.mvp.BasePresenter
import com.dradalix.baselibrary.net.procotol.BaseResp
import com.dradalix.baselibrary.rx.BaseObserver
import com.dradalix.user.entity.HomeAnchorBean
import java.util.HashMap
import javax.inject.Inject
import org.pelribex.livePlay.module.main.anchorInfo.model.AnchorInfoModel
import org.pelribex.livePlay.module.main.anchorInfo.procotol.RequestParams
import org.pelribex.livePlay.module.main.anchorInfo.view.AnchorInfoView

class AnchorInfoPresenter @Inject constructor(): BasePresenter<AnchorInfoView>() {
    @Inject
    lateinit var anchorModel: AnchorInfoModel
    private var anchor: HomeAnchorBean? = null
    /**
     * Created on first use and passed to every follow request. This class never puts entries in
     * it.
     */
    private val map:HashMap<String,String> by lazy {
        HashMap<String,String>()
    }
    fun getAnchorInfo(id: Int) {
        // The member id is appended with & to the string that calcSign returns for the detail
        // path.
        val url = calcSign("app/v2/anchor/detail") + "&member_id=$id"
        execute(anchorModel.getAnchorInfo(url), object : BaseObserver<BaseResp<HomeAnchorBean>>() {
            override fun onNext(t: BaseResp<HomeAnchorBean>) {
                // Only code 200 counts as success. Any other code passes the server message to
                // showError.
                if (t.code == 200) {
                    anchor = t.data
                    view.showAnchorInfo(t.data)
                } else view.showError(t.msg)
            }

            override fun onError(e: Throwable) {
                view.showError(e)
            }
        }, provider)
    }

    fun follow() {
        // Requests the opposite of the stored status: is_follow 0 sends 1, and 1 sends 0. If no
        // anchor has loaded, it sends member id 0 and status 0.
        val params = RequestParams(anchor?.member_id ?: 0, if (anchor?.is_follow == 0) 1 else 0)
        execute(anchorModel.follow(calcSign("app/v2/follow/anchor"), map, params), object : BaseObserver<BaseResp<Any>>() {
            override fun onNext(t: BaseResp<Any>) {
                if (t.code == 200) {
                    view.attention()
                } else {
                    Toast.makeText(context, t.msg, Toast.LENGTH_SHORT).show()
                    // An empty string lets the view hide its progress after the toast.
                    view.showError("")
                }
            }

            override fun onError(e: Throwable) {
               view.showError("")
            }
        }, provider)
    }
}
