/*
 * Runs the password-reset screen. It asks whether a captcha is needed, loads a captcha image and
 * keeps its key, asks for an SMS code with or without that captcha, and submits the reset. Each
 * request goes through ResetPwdModel to a URL built by calcSign. Results go to ResetView, and a
 * response code of 200 counts as success.
 */
package com.dradalix.user.module.resetPwd.presenter

import android.text.TextUtils
import com.dradalix.baselibrary.extention.execute
import com.dradalix.baselibrary.mvp.BasePresenter
import com.dradalix.baselibrary.net.procotol.BaseResp
import com.dradalix.baselibrary.rx.BaseObserver
import com.dradalix.user.entity.CaptchaBean
import com.dradalix.user.entity.CaptchaResultBean
import com.dradalix.user.module.resetPwd.model.ResetPwdModel
import com.dradalix.user.module.resetPwd.procotol.RequestReset
import com.dradalix.user.module.resetPwd.view.ResetView
import java.util.HashMap
import javax.inject.Inject

class ResetPresenter @Inject constructor() : BasePresenter<ResetView>() {

    @Inject
    lateinit var model: ResetPwdModel

    /**
     * Set only when a captcha image loads. getCode with a non-empty code needs it, otherwise it
     * shows an error and sends nothing.
     */
    private var captchaKey: String? = null

    /**
     * The map is reused across calls, so img_code and key from an earlier call are removed when
     * a later call passes no code.
     */
    private val map: HashMap<String,String> by lazy {
        HashMap<String,String>()
    }

    /**
     * verifyCode becomes confirm_password in RequestReset. A non-200 code shows the server
     * message, but a transport or parse failure shows a fixed reset-failed message.
     */
    fun reset(mobile: String, code: String, pwd: String, verifyCode: String) {
        model.resetPwd(calcSign("app/v2/set_password"), RequestReset(mobile, code, pwd, verifyCode)).execute(object : BaseObserver<BaseResp<Any>>() {
            override fun onNext(t: BaseResp<Any>) {
                if (t.code == 200) {
                    getView().success()
                } else {
                    getView().showError(t.msg)
                }
            }

            override fun onError(e: Throwable) {
                getView().showError("密码重置失败")
            }
        }, getProvider())
    }


    /**
     * A non-empty code is sent only after getCaptcha has stored a key. So when the captcha is
     * shown, getCaptchaStatus or getCaptcha must have finished before this call.
     */
    fun getCode(mobile: String,code:String?=null) {
        map["mobile"] = mobile
        if(!TextUtils.isEmpty(code)) {
            val key = captchaKey
            if (key == null) {
                getView().showError("")
                return
            }
            map["img_code"] = code!!
            map["key"] = key
        } else {
            map.remove("img_code")
            map.remove("key")
        }
        model.getCode(calcSign("app/v2/send_sms"), map).execute(object : BaseObserver<BaseResp<Any>>() {
            override fun onNext(t: BaseResp<Any>) {
                if (t.code == 200) {
                    getView().codeSuccess()
                } else {
                    getView().showError(t.msg)
                }
            }

            override fun onError(e: Throwable) {
                getView().showError("")
            }

        }, getProvider())
    }

    /**
     * The captcha is shown and loaded only for a 200 response whose switch is on. In any other
     * case the screen stays without a captcha and getCode is expected without a code.
     */
    fun getCaptchaStatus() = model.getCaptchaStatus(calcSign("app/v2/captcha_switch")).execute(object :BaseObserver<BaseResp<CaptchaBean>>(){
        override fun onNext(t: BaseResp<CaptchaBean>) {
            if(t.code == 200){
                if(t.data.switch){
                    getView().showCaptcha()
                    getCaptcha()
                }
            }
        }

    },getProvider())

    fun getCaptcha() = model.getCaptchaData(calcSign("app/v2/captcha")).execute(object : BaseObserver<BaseResp<CaptchaResultBean>>(){
        override fun onNext(t: BaseResp<CaptchaResultBean>) {
            if(t.code == 200){
                // Each newly loaded image replaces the key, so the typed code must match the
                // latest image.
                captchaKey = t.data.key
                getView().showCaptImg(t.data.img)
            }
        }
    },getProvider())
}
