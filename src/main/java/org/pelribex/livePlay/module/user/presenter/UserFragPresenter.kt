/*
 * Handles the network side of login for a view that implements UserInfoFragView. Each method signs
 * an endpoint path with calcSign, runs the injected model's request through execute with provider,
 * and reports the result to the view or in a toast. Password login and SMS login share one success
 * path that caches the session and signs in to IM. An SMS code may need an image captcha:
 * getCaptchaStatus calls getCaptcha, which stores the key that getCode later sends back.
 */
package org.pelribex.livePlay.module.user.presenter

import android.text.TextUtils
import android.widget.Toast
import com.dradalix.baselibrary.comment.regId
import com.dradalix.baselibrary.event.LogOutEvent
import com.dradalix.baselibrary.extention.execute
import com.dradalix.baselibrary.mvp.BasePresenter
import com.dradalix.baselibrary.net.NetError
import com.dradalix.baselibrary.net.procotol.BaseResp
import com.dradalix.baselibrary.rx.BaseObserver
import com.dradalix.baselibrary.utils.PreferenceTools
import com.dradalix.baselibrary.utils.SPUtils
import com.dradalix.user.entity.CaptchaBean
import com.dradalix.user.entity.CaptchaResultBean
import com.dradalix.user.ext.loginNim
import com.dradalix.user.ext.loginOutNim
import com.dradalix.user.protocol.LoginBean
import com.netease.nimlib.sdk.auth.LoginInfo
import javax.inject.Inject
import org.pelribex.livePlay.module.user.model.UserFragModel
import org.pelribex.livePlay.module.user.view.UserInfoFragView
import org.greenrobot.eventbus.EventBus

class UserFragPresenter @Inject constructor() : BasePresenter<UserInfoFragView>() {

    @Inject
    lateinit var model: UserFragModel

    /**
     * Parameters for getCode, kept between calls; entries from an earlier captcha request stay in
     * the map until something removes them.
     */
    private val map: HashMap<String, String> by lazy { HashMap<String, String>() }

    /**
     * Key of the last captcha image, set only by a successful getCaptcha and never cleared; null
     * before that.
     */
    private var captchaKey: String? = null

    fun getUserInfo() {
        execute(model.getUserInfo(calcSign("app/v2/user/info")),
            object : BaseObserver<BaseResp<LoginBean>>() {
                override fun onNext(resp: BaseResp<LoginBean>) {
                    // Only codes 200 and 401 are handled: 200 caches the user as userInfo and
                    // passes it to the view, 401 reports an invalid token, and any other code is
                    // ignored.
                    when {
                        resp.code == 200 -> {
                            PreferenceTools.saveObj(context, "userInfo", resp.data)
                            view.userInfo(resp.data)
                        }
                        resp.code == 401 -> {
                            view.invalidToken()
                        }
                    }
                }
            }, provider)
    }

    fun login(phone: String, pwd: String) {
        // loginOutNim runs before the request is sent, so it happens even when the login later
        // fails or errors.
        loginOutNim()
        execute(model.login(calcSign("app/v2/login"), phone, pwd, regId),
            object : BaseObserver<BaseResp<LoginBean>>() {
                override fun onNext(resp: BaseResp<LoginBean>) {
                    // On success: cache the typed phone, write it into the response so the saved
                    // userInfo carries it, save token and userId, post LogOutEvent(1), then sign
                    // in to IM as hiqiu_ plus member_id (member_id 42 gives hiqiu_42), and notify
                    // the view.
                    if (resp.code == 200) {
                        SPUtils.setString(context, "account_cache", phone)
                        resp.data.mobile = phone
                        PreferenceTools.saveObj(context, "userInfo", resp.data)
                        SPUtils.setString(context, "userToken", resp.data.token)
                        SPUtils.setString(context, "userId", resp.data.member_id.toString())
                        EventBus.getDefault().post(LogOutEvent(1))
                        loginNim(LoginInfo("hiqiu_${resp.data.member_id}", resp.data.netease_im_token))
                        view.loginSuccess(resp.data)
                    } else {
                        // Failure codes show the server's msg; transport errors go to onError
                        // instead.
                        Toast.makeText(context, resp.msg, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onError(e: Throwable) {
                    Toast.makeText(context, NetError.parseError(e), Toast.LENGTH_SHORT)
                        .show()
                }
            }, provider)
    }

    /**
     * Same success and failure handling as login; only the endpoint and the code argument differ.
     */
    fun loginSms(phone: String, code: String) {
        loginOutNim()
        execute(model.loginSms(calcSign("app/v2/sms_login"), phone, code, regId),
            object : BaseObserver<BaseResp<LoginBean>>() {
                override fun onNext(resp: BaseResp<LoginBean>) {
                    if (resp.code == 200) {
                        SPUtils.setString(context, "account_cache", phone)
                        resp.data.mobile = phone
                        PreferenceTools.saveObj(context, "userInfo", resp.data)
                        SPUtils.setString(context, "userToken", resp.data.token)
                        SPUtils.setString(context, "userId", resp.data.member_id.toString())
                        EventBus.getDefault().post(LogOutEvent(1))
                        loginNim(LoginInfo("hiqiu_${resp.data.member_id}", resp.data.netease_im_token))
                        view.loginSuccess(resp.data)
                    } else {
                        Toast.makeText(context, resp.msg, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onError(e: Throwable) {
                    Toast.makeText(context, NetError.parseError(e), Toast.LENGTH_SHORT)
                        .show()
                }
            }, provider)
    }

    private fun getFollows() {

    }

    /**
     * Every call overwrites the mobile entry in the shared map.
     */
    fun getCode(mobile: String, sign: String? = null) {
        map["mobile"] = mobile
        // With a non-empty sign, the request also carries the image code and the key from the last
        // successful getCaptcha; without that key an error is shown and no SMS is requested.
        if (!TextUtils.isEmpty(sign)) {
            val key = captchaKey
            if (key == null) {
                Toast.makeText(context, "验证码获取失败", Toast.LENGTH_SHORT).show()
                return
            }
            map["img_code"] = sign!!
            map["key"] = key
        } else {
            // Removes captcha fields left by an earlier call, so a plain request does not resend
            // an old code and key.
            map.remove("img_code")
            map.remove("key")
        }
        execute(model.getCode(calcSign("app/v2/send_sms"), map),
            object : BaseObserver<BaseResp<Any>>() {
                override fun onNext(resp: BaseResp<Any>) {
                    // The server's msg is shown in a toast for every response, success included;
                    // only code 200 also calls codeSuccess.
                    if (resp.code == 200)
                        view.codeSuccess()
                    Toast.makeText(context, resp.msg, Toast.LENGTH_SHORT).show()
                }

                override fun onError(e: Throwable) {
                    Toast.makeText(context, "验证码获取失败", Toast.LENGTH_SHORT).show()
                }
            }, provider)
    }

    fun getCaptchaStatus() {
        execute(model.getCaptchaStatus(calcSign("app/v2/captcha_switch")),
            object : BaseObserver<BaseResp<CaptchaBean>>() {
                override fun onNext(resp: BaseResp<CaptchaBean>) {
                    // The captcha is shown and loaded only on success with switch set; otherwise
                    // nothing happens, and getCode can then be called without a sign.
                    if (resp.code == 200 && resp.data.switch) {
                        view.showCaptcha()
                        getCaptcha()
                    }
                }
            }, provider)
    }

    fun getCaptcha() {
        execute(model.getCaptchaData(calcSign("app/v2/captcha")),
            object : BaseObserver<BaseResp<CaptchaResultBean>>() {
                override fun onNext(resp: BaseResp<CaptchaResultBean>) {
                    if (resp.code == 200) {
                        // The key is stored before the image is shown, so a code typed for this
                        // image is sent by getCode with its matching key.
                        captchaKey = resp.data.key
                        view.showCaptImg(resp.data.img)
                    }
                }
            }, provider)
    }
}
