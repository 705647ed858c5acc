/*
 * Drives the followed-anchors screen: it loads pages of followed anchors, toggles push
 * notifications for one anchor, and sends RequestParams(id, 0) to the follow endpoint, each
 * through FollowerModel with a path signed by calcSign. Results go to FollowerView through result,
 * pushStatus or attentionStatus. Server errors from push and follow show t.msg as a Toast, while
 * list errors go to view.showError. The page counter is state shared by successive getFollows
 * calls.
 */
package org.pelribex.livePlay.module.attention.follower.presenter

import android.widget.Toast

import com.dradalix.baselibrary.extention.execute
import com.dradalix.baselibrary.mvp.BasePresenter
import com.dradalix.baselibrary.net.procotol.BaseResp
import com.dradalix.baselibrary.rx.BaseObserver
import com.dradalix.user.entity.UserAttentionData

import javax.inject.Inject

import org.pelribex.livePlay.module.attention.follower.model.FollowerModel
import org.pelribex.livePlay.module.attention.follower.view.FollowerView
import org.pelribex.livePlay.module.main.anchorInfo.procotol.RequestParams

class FollowerPresenter @Inject constructor() : BasePresenter<FollowerView>() {

    @Inject
    lateinit var model: FollowerModel
    /**
     * Number of the last requested page; it starts at 0, so the first getFollows call asks for
     * page 1 and each later successful call asks for the next one.
     */
    private var page = 0
    /**
     * Created on the first pushOption call and reused after that; both keys are overwritten on
     * every call, so no value from an earlier anchor is carried over.
     */
    private var map: HashMap<String, String>? = null
    fun getFollows() {
        // Incremented before the request and decremented again on a network error, so a failed
        // load is retried on the next call.
        page += 1
        execute(
                model.getFollows(calcSign("app/v2/follow_anchor_list") + "&page=$page"),
                object : BaseObserver<BaseResp<UserAttentionData>>() {
                    override fun onNext(t: BaseResp<UserAttentionData>) {
                        if (t.code == 200) {
                            // next == 1 becomes nextEnable = true, telling the view another page
                            // exists; any other value gives false.
                            view.result(t.data.list, t.data.next == 1)
                        } else {
                            view.showError(t.msg)
                        }
                    }

                    override fun onError(e: Throwable) {
                        page -= 1
                        // Passes an empty message, whereas the server-error branch above passes
                        // t.msg.
                        view.showError("")
                    }
                },
                provider)
    }

    fun pushOption(id: Int, status: Int) {
        if (map == null) {
            map = HashMap()
        }
        // Request the opposite of the current push status
        map?.set("is_push", "${if (status == 1) 0 else 1}")
        // Example: status 1 sends is_push "0", and status 0 or any other value sends "1", together
        // with this anchor's id.
        map?.set("id", "$id")
        val path = "app/v2/follow/set_push"
        execute(
                model.pushOption(calcSign(path), map!!),
                object : BaseObserver<BaseResp<Any>>() {
                    override fun onNext(t: BaseResp<Any>) {
                        if (t.code == 200) {
                            // Only the id is passed back, so the view gets no new status value
                            // from the response.
                            view.pushStatus(id)
                        } else {
                            Toast.makeText(context, t.msg, Toast.LENGTH_SHORT).show()
                        }
                    }

                    // Transport errors end here with no view callback and no Toast.
                    override fun onError(e: Throwable) {
                    }
                },
                provider)
    }

    fun attention(id:Int){
        val path = "app/v2/follow_anchor"
        execute(
                model.attention(calcSign(path),RequestParams(id, 0)),
                object : BaseObserver<BaseResp<Any>>() {
                    override fun onNext(t: BaseResp<Any>) {
                        if (t.code == 200) {
                            // As with pushStatus, the view is told only which anchor id succeeded.
                            view.attentionStatus(id)
                        } else {
                            Toast.makeText(context, t.msg, Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onError(e: Throwable) {
                    }
                },
                provider)
    }

}
