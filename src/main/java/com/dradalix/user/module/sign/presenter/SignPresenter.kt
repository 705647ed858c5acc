/*
 * Drives the sign-up screen: each public method builds a request through SignModel, runs it with
 * execute bound to provider, and reports the result to SignView or a toast. The captcha steps are
 * chained: getCaptchaStatus, when the switch is on, shows the captcha and calls getCaptcha, which
 * stores captchaKey for later getCode calls. One map is reused for every form request. getCode
 * clears it, but sign only adds keys, so fields left by the last getCode call go out with the
 * registration.
 */
package com.dradalix.user.module.sign.presenter

import android.text.TextUtils
import android.widget.Toast

import com.dradalix.baselibrary.extention.execute
import com.dradalix.baselibrary.mvp.BasePresenter
import com.dradalix.baselibrary.net.procotol.BaseResp
import com.dradalix.baselibrary.rx.BaseObserver
import com.dradalix.user.entity.CaptchaBean
import com.dradalix.user.entity.CaptchaResultBean
import com.dradalix.user.module.sign.model.SignModel
import com.dradalix.user.module.sign.view.SignView

import java.util.HashMap

import javax.inject.Inject

class SignPresenter @Inject constructor() : BasePresenter<SignView>() {

    @Inject
    lateinit var model: SignModel

    private val map: HashMap<String, String> by lazy { HashMap<String, String>() }

    /**
     * Set only by a successful getCaptcha response. While it is null, getCode leaves out "key".
     */
    private var captchaKey: String? = null

    /**
     * A null or empty code sends only the mobile number. A non-empty code is sent with captchaKey
     * when one has been set.
     */
    fun getCode(phone: String, code: String? = null) {
        // Clearing drops the img_code and key of an earlier call, so a request without a code
        // sends only mobile.
        map.clear()
        map["mobile"] = phone
        code?.run {
            if (!TextUtils.isEmpty(code)) {
                map["img_code"] = code
                captchaKey?.let { map["key"] = it }
            }
        }
        execute(model.getCode(calcSign("app/v2/send_sms"), map), object : BaseObserver<BaseResp<Any>>() {
            override fun onNext(t: BaseResp<Any>) {
                // Only code 200 counts as success; any other code shows the server's msg.
                if (t.code == 200) {
                    view.codeSuccess()
                } else {
                    Toast.makeText(context, t.msg, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onError(e: Throwable) {
                Toast.makeText(context, "验证码获取失败", Toast.LENGTH_SHORT).show()
            }
        }, provider)
    }

    fun sign(phone: String, code: String, password: String) {
        map["mobile"] = phone
        map["code"] = code
        map["password"] = password
        map["confirm_password"] = password


        execute(model.sign(calcSign("app/v2/register"), map), object : BaseObserver<BaseResp<Any>>(){
            override fun onNext(t: BaseResp<Any>) {
                if (t.code == 200) {
                    view.signSuccess()
                } else {
                    Toast.makeText(context, t.msg, Toast.LENGTH_SHORT).show()
                    // Both failure paths call showError with an empty argument after the toast.
                    view.showError("")
                }
            }

            override fun onError(e: Throwable) {
                Toast.makeText(context, "注册失败", Toast.LENGTH_SHORT).show()
                view.showError("")
            }
        }, provider)
    }

    fun getCaptchaStatus() {
        execute(model.getCaptchaStatus(calcSign("app/v2/captcha_switch")), object : BaseObserver<BaseResp<CaptchaBean>>(){
            override fun onNext(t: BaseResp<CaptchaBean>) {
                // Any other code, or a false switch, leaves the captcha hidden and fetches no
                // image.
                if (t.code == 200 && t.data.switch) {
                    view.showCaptcha()
                    getCaptcha()
                }
            }
        }, provider)
    }

    fun getCaptcha() {
        execute(model.getCaptchaData(calcSign("app/v2/captcha")), object : BaseObserver<BaseResp<CaptchaResultBean>>() {
            override fun onNext(t: BaseResp<CaptchaResultBean>) {
                if (t.code == 200) {
                    // Kept for getCode, which sends it beside the typed img_code.
                    captchaKey = t.data.key
                    view.showCaptImg(t.data.img)

                }
            }
        }, provider)
    }

}
