/*
 * Drives the login screen: password login, SMS login, sending SMS codes and an optional image
 * captcha. Each call passes its endpoint path through calcSign and runs the model's Observable
 * with execute and provider. It then reports to LoginView or shows a toast. A successful login
 * stores the account, userInfo, token and member id in preferences, posts LogOutEvent(1), starts
 * the IM login and only then tells the view. The captcha steps run in order: getCaptchaStatus,
 * when the switch is on, shows the captcha and calls getCaptcha, which sets the captchaKey that
 * getCode needs for a non-empty sign.
 */
package com.dradalix.user.module.login.presenter

import android.text.TextUtils
import android.widget.Toast

import com.dradalix.baselibrary.comment.regId
import com.dradalix.baselibrary.event.LogOutEvent
import com.dradalix.baselibrary.extention.execute
import com.dradalix.baselibrary.mvp.BasePresenter
import com.dradalix.baselibrary.net.procotol.BaseResp
import com.dradalix.baselibrary.rx.BaseObserver
import com.dradalix.baselibrary.utils.PreferenceTools
import com.dradalix.baselibrary.utils.SPUtils
import com.dradalix.user.entity.CaptchaBean
import com.dradalix.user.entity.CaptchaResultBean
import com.dradalix.user.event.LoginSuccess
import com.dradalix.user.ext.loginNim
import com.dradalix.user.module.login.model.LoginModel
import com.dradalix.user.module.login.view.LoginView
import com.dradalix.user.protocol.LoginBean
import com.netease.nimlib.sdk.auth.LoginInfo

import java.util.HashMap

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

/**
 * desc   :登录
 */
class LoginPresenter @Inject constructor() : BasePresenter<LoginView>() {


    /**
     * Shared by all getCode calls. img_code and key from an earlier call are removed when a later
     * call passes no sign.
     */
    private val map by lazy {
        HashMap<String, String>()
    }

    /**
     * This is set only by a successful getCaptcha response and is never cleared. It stays null
     * until then, and later getCode calls reuse the latest key.
     */
    private var captchaKey: String? = null


    /**
     * This is injected after construction, so any method called before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var loginModel: LoginModel

    fun login(phone: String, pwd: String) {
        loginModel.login(calcSign("app/v2/login"), phone, pwd, regId).execute(object : BaseObserver<BaseResp<LoginBean>>() {
            override fun onNext(t: BaseResp<LoginBean>) {
                // Only code 200 counts as success. Any other code shows the server's msg and
                // stores nothing.
                if (t.code == 200) {
                    // mobile is written into data before saveObj, so the stored userInfo carries
                    // the phone number.
                    t.data.mobile = phone
                    SPUtils.setString(context, "account_cache", phone)
                    // Only password login posts LoginSuccess(0).
                    EventBus.getDefault().post(LoginSuccess(0))
                    PreferenceTools.saveObj(context, "userInfo", t.data)
                    SPUtils.setString(context, "userToken", t.data.token)
                    // member_id is stored as text, so for example 42 is saved as "42".
                    SPUtils.setString(context, "userId", t.data.member_id.toString())
                    EventBus.getDefault().post(LogOutEvent(1))

                    // The IM account is the member id with a fixed prefix, so member 42 becomes
                    // "hiqiu_42", and the login uses the IM token from the same response.
                    loginNim(LoginInfo("hiqiu_${t.data.member_id}", t.data.netease_im_token))
                    view.loginSuccess(t.data)
                } else {
                    Toast.makeText(context, t.msg, Toast.LENGTH_SHORT).show()
                }
            }

            // Transport or parse failures show a generic message and leave stored data untouched.
            override fun onError(e: Throwable) {
                Toast.makeText(context, "登录失败", Toast.LENGTH_SHORT).show()
            }

        }, provider)
    }


    /**
     * Stores the same data as login, and posts no LoginSuccess.
     */
    fun loginSms(phone: String, code: String) {
        loginModel.loginSms(calcSign("app/v2/sms_login"), phone, code, regId).execute(object : BaseObserver<BaseResp<LoginBean>>() {
            override fun onNext(t: BaseResp<LoginBean>) {
                if (t.code == 200) {
                    SPUtils.setString(context, "account_cache", phone)
                    t.data.mobile = phone
                    PreferenceTools.saveObj(context, "userInfo", t.data)
                    SPUtils.setString(context, "userToken", t.data.token)
                    SPUtils.setString(context, "userId", t.data.member_id.toString())
                    EventBus.getDefault().post(LogOutEvent(1))
                    loginNim(LoginInfo("hiqiu_${t.data.member_id}", t.data.netease_im_token))
                    view.loginSuccess(t.data)
                } else {
                    Toast.makeText(context, t.msg, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onError(e: Throwable) {
                Toast.makeText(context, "登录失败", Toast.LENGTH_SHORT).show()
            }

        }, provider)
    }

    /**
     * A non-empty sign needs captchaKey, so getCaptcha must have succeeded first; otherwise
     * an error is shown and no SMS is requested.
     */
    fun getCode(mobile: String,sign:String?=null) {
        // Each call overwrites mobile in the shared map.
        map["mobile"]=mobile
        if(!TextUtils.isEmpty(sign)){
            val key = captchaKey
            if (key == null) {
                Toast.makeText(context, "验证码获取失败", Toast.LENGTH_SHORT).show()
                return
            }
            // sign cannot be null here because TextUtils.isEmpty treats null as empty.
            map["img_code"]=sign!!
            map["key"] =key
        } else {
            map.remove("img_code")
            map.remove("key")
        }
        // The shared map instance is passed as is.
        loginModel.getCode(calcSign("app/v2/send_sms"), map).execute(object : BaseObserver<BaseResp<Any>>() {
            override fun onNext(t: BaseResp<Any>) {
                if (t.code == 200) {
                    view.codeSuccess()
                }
                // The toast shows the server msg for both success and failure codes.
                Toast.makeText(context, t.msg, Toast.LENGTH_SHORT).show()
            }

            override fun onError(e: Throwable) {
                Toast.makeText(context, "验证码获取失败", Toast.LENGTH_SHORT).show()
            }

        }, provider)
    }

    /**
     * 获取图形验证码开关状态
     */
    fun getCaptchaStatus(){
        loginModel.getCaptchaStatus(calcSign("app/v2/captcha_switch")).execute(object :BaseObserver<BaseResp<CaptchaBean>>(){
            override fun onNext(t: BaseResp<CaptchaBean>) {
                // A non-200 code or a false switch does nothing, so the captcha stays hidden and
                // captchaKey stays as it was.
                if(t.code==200&&t.data.switch){
                    view.showCaptcha()
                    getCaptcha()
                }
            }

        },provider)
    }

    /**
     * 获取验证码
     */
    fun getCaptcha(){
        loginModel.getCaptchaData(calcSign("app/v2/captcha")).execute(object :BaseObserver<BaseResp<CaptchaResultBean>>(){
            override fun onNext(t: BaseResp<CaptchaResultBean>) {
                if(t.code==200){
                    // The key and the image come from the same response, so the key matches the
                    // image shown.
                    captchaKey=t.data.key
                    view.showCaptImg(t.data.img)
                }
            }

        },provider)
    }
}
