/*
 * Signs in to the NetEase IM SDK with the given credentials, ending any earlier session first, and
 * posts LoginSuccess with type 3 on EventBus when the login succeeds.
 */
package com.dradalix.user.ext

import com.dradalix.baselibrary.utils.LogUtils
import com.dradalix.user.event.LoginSuccess
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import org.greenrobot.eventbus.EventBus

/**
 *
 * @param info 云信登录信息
 *
 */
fun loginNim(info: LoginInfo){
    // Ends the current session before the new login request is sent.
    loginOutNim()
    NIMClient.getService(AuthService::class.java)
        .login(info)
        .setCallback(object : RequestCallback<LoginInfo> {
            override fun onSuccess(p0: LoginInfo?) {
                LogUtils.d("Mozator", "登录成功")
                EventBus.getDefault().post(LoginSuccess(3))
            }

            override fun onFailed(p0: Int) {
                // Failure codes and exceptions are only logged, so no event is posted and
                // LoginSuccess subscribers hear nothing.
                LogUtils.d("Mozator", "登录失败  $p0")
            }

            override fun onException(p0: Throwable?) {
                LogUtils.d("Mozator", "登录异常")
            }

        })
}

fun loginOutNim(){
    NIMClient.getService(AuthService::class.java).logout()
}
