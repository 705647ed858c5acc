/*
 * Drives logout for the settings view. loginOut calls loginOutNim, then calls the logout endpoint.
 * On code 200 it clears stored credentials, posts LogOutEvent(2) and chains getVisitor, which logs
 * into NIM with visitor credentials. Results reach SettingView through showError or loginOut.
 */
package com.dradalix.user.module.set.presenter

import com.dradalix.baselibrary.comment.regId
import com.dradalix.baselibrary.event.LogOutEvent
import com.dradalix.baselibrary.extention.execute
import com.dradalix.baselibrary.mvp.BasePresenter
import com.dradalix.baselibrary.net.procotol.BaseResp
import com.dradalix.baselibrary.rx.BaseObserver
import com.dradalix.baselibrary.utils.PreferenceTools
import com.dradalix.baselibrary.utils.SPUtils
import com.dradalix.user.entity.VisitorBean
import com.dradalix.user.ext.loginNim
import com.dradalix.user.ext.loginOutNim
import com.dradalix.user.module.set.model.SettingModel
import com.dradalix.user.module.set.view.SettingView
import com.netease.nimlib.sdk.auth.LoginInfo
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class SetPresenter @Inject constructor() : BasePresenter<SettingView>() {

    @Inject
    lateinit var model: SettingModel

    /**
     * 退出登录
     */
    fun loginOut() {
        // This runs before the request is sent, so it happens even if the server call fails.
        loginOutNim()
        execute(model.loginOut(calcSign("app/v2/logout"), regId), object : BaseObserver<BaseResp<Any>>() {
            override fun onNext(t: BaseResp<Any>) {
                // Only code 200 counts as success. Any other code shows the server message and
                // keeps the stored data.
                if (t.code == 200) {
                    SPUtils.setString(context, "userToken", "")
                    PreferenceTools.clear(context, "userInfo")
                    SPUtils.setString(context, "userId", "")
                    EventBus.getDefault().post(LogOutEvent(2))
                    // view.loginOut is reached only through this call, so a failed logout leaves
                    // the view as it was.
                    getVisitor()
                } else {
                    view.showError(t.msg)
                }
            }

            override fun onError(e: Throwable) {
                view.showError("登出失败")
            }
        }, provider)
    }

    private fun getVisitor() {
        execute(model.getVisitor(calcSign("app/v2/visitor")), object : BaseObserver<BaseResp<VisitorBean>>() {
            override fun onNext(t: BaseResp<VisitorBean>) {
                if (t.code == 200) {
                    loginNim(LoginInfo(t.data.accid, t.data.token))
                }
                // This runs whatever the code, so a failed visitor lookup still completes logout
                // in the view; onError does the same.
                view.loginOut()
            }

            override fun onError(e: Throwable) {
                view.loginOut()
            }
        }, provider)
    }

}
