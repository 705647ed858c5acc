/*
 * Drives profile editing for a UserInfoView through two chains. An avatar change runs getToken,
 * uploads the local file with the returned token, then sends the uploaded key as "face". A name or
 * sign change goes straight to updateInfo. Both chains share the map field, which is cleared and
 * refilled before each update. A successful update starts userInfo to refresh the stored profile,
 * and a failure at any step ends in view.showError(null).
 */
package com.dradalix.user.module.userInfo.presenter

import android.widget.Toast
import com.dradalix.baselibrary.extention.execute
import com.dradalix.baselibrary.impl.QiUploadListener
import com.dradalix.baselibrary.mvp.BasePresenter
import com.dradalix.baselibrary.net.QiNiuUpLoadManager
import com.dradalix.baselibrary.net.procotol.BaseResp
import com.dradalix.baselibrary.rx.BaseObserver
import com.dradalix.baselibrary.utils.PreferenceTools
import com.dradalix.user.module.userInfo.model.UserModel
import com.dradalix.user.module.userInfo.view.UserInfoView
import com.dradalix.user.protocol.LoginBean
import javax.inject.Inject

class UserInfoPresenter @Inject constructor() : BasePresenter<UserInfoView>() {
    @Inject lateinit var infoModel: UserModel
    private var map: HashMap<String, String>? = null

    /**
     * path is the local file; upLoad receives it only after the token request answers with code
     * 200.
     */
    fun getToken(path: String) {
        view.showProgress()
        execute(
            infoModel.getToken(calcSign("app/v2/qiniu/token")),
            object : BaseObserver<BaseResp<String>>() {
                override fun onNext(t: BaseResp<String>) {
                    if (t.code == 200) {
                        this@UserInfoPresenter.upLoad(path, t.data)
                    } else {
                        view.showError(null)
                    }
                }
                override fun onError(e: Throwable) {
                    view.showError(null)
                }
            },
            provider
        )
    }

    /**
     * Progress reports are ignored, so the progress state shown by getToken lasts until complete
     * leads to updateInfo or fail shows the error.
     */
    private fun upLoad(path: String, token: String) {
        QiNiuUpLoadManager.upLoad(path, token, object : QiUploadListener {
            override fun complete(key: String, index: Int) {
                // Clearing first keeps a username or enounce left over from an earlier update()
                // out of the request that sends the new face key.
                if (map == null) map = HashMap()
                map?.clear()
                map?.put("face", key)
                updateInfo(map!!)
            }

            override fun progress(progress: Double) {}

            override fun fail(msg: String?) {
                Toast.makeText(context, "上传失败", Toast.LENGTH_SHORT).show()
                view.showError(null)
            }
        })
    }

    /**
     * A null or empty name is left out, but sign is sent whenever it is non-null: update(sign =
     * "") sends an empty enounce, and with both arguments null an empty map is sent.
     */
    fun update(name: String? = null, sign: String? = null) {
        view.showProgress()
        if (map == null) map = HashMap()
        map!!.clear()
        if (!name.isNullOrEmpty()) map!!["username"] = name
        if (sign != null) map!!["enounce"] = sign!!
        updateInfo(map!!)
    }

    private fun updateInfo(map: Map<String, String>) {
        execute(infoModel.updateInfo(calcSign("app/v2/user/update"), map),
            object : BaseObserver<BaseResp<Any>>() {
                override fun onNext(t: BaseResp<Any>) {
                    if (t.code == 200) {
                        // The refresh runs on its own; showContent is called at once and does not
                        // wait for it.
                        this@UserInfoPresenter.userInfo()
                        view.showContent(null)
                    } else {
                        Toast.makeText(context, t.msg, Toast.LENGTH_SHORT).show()
                        view.showError(null)
                    }
                }

                override fun onError(e: Throwable) {
                    Toast.makeText(context, "用户信息修改失败", Toast.LENGTH_SHORT).show()
                    view.showError(null)
                }
            },
            provider
        )
    }

    /**
     * Saves the returned LoginBean in preferences under "userInfo" only on code 200. Other codes
     * and errors are dropped and leave the view state alone.
     */
    private fun userInfo() {
        execute(infoModel.getUserInfo(calcSign("app/v2/user/info")),
            object : BaseObserver<BaseResp<LoginBean>>() {
                override fun onNext(t: BaseResp<LoginBean>) {
                    if (t.code == 200) {
                        PreferenceTools.saveObj(context, "userInfo", t.data)
                    }
                }

                override fun onError(e: Throwable) {

                }
            },
            provider
        )
    }
}
