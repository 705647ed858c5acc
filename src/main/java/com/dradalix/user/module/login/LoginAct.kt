/*
 * Login screen that lets the user sign in with either a password or an SMS code, handing the
 * actual login, code and captcha requests to an injected presenter. After inject links the
 * presenter to this view, initData pre-fills a cached account and initEvent wires every listener.
 * The selected state of tvLogin acts as its enabled flag, and the text watchers and checkLoginWay
 * recompute it. Switching to code mode asks the presenter for the captcha status, which can lead
 * to showCaptcha and showCaptImg. codeSuccess starts a countdown on the get-code button, and
 * loginSuccess announces the login and closes the screen.
 */
package com.dradalix.user.module.login

import android.graphics.BitmapFactory
import android.os.CountDownTimer
import android.text.Editable
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Base64
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.dradalix.baselibrary.base.BaseMvpAct
import com.dradalix.baselibrary.impl.SimpleTextWatcher
import com.dradalix.baselibrary.utils.AppTools
import com.dradalix.baselibrary.utils.SPUtils
import com.dradalix.user.R
import com.dradalix.user.event.LoginSuccess
import com.dradalix.user.injection.component.DaggerUserComponent
import com.dradalix.user.module.login.presenter.LoginPresenter
import com.dradalix.user.module.login.view.LoginView
import com.dradalix.user.protocol.LoginBean

import kotlinx.android.synthetic.main.act_login.*

import org.greenrobot.eventbus.EventBus

class LoginAct : BaseMvpAct<LoginPresenter>(), LoginView {

    override fun getLayoutId(): Int {
        return R.layout.act_login
    }

    override fun inject() {
        DaggerUserComponent.builder()
            .activityComponent(getActComponent())
            .build()
            .inject(this)
        // presenter is filled by the Dagger inject call just above, so setView must come after it;
        // the !! throws if injection left it null.
        presenter!!.setView(this)
    }

    override fun initView() {
        setSupportActionBar(toolbar)
    }

    override fun initData() {
        // A null default means a missing cache entry skips the pre-fill.
        var account = SPUtils.getString(this, "account_cache", null)
        if (account != null) {
            etPhone.setText(account)
            try {
                // Puts the cursor after the cached text; any exception is ignored.
                etPhone.setSelection(account.length)
            } catch (e: Exception) {
            }
        }
    }

    override fun initEvent() {
        // 登录
        tvLogin.setOnClickListener {
            // Taps while unselected do nothing; a visible password field means password login,
            // otherwise SMS-code login.
            if (it.isSelected) {
                if (etPwd.visibility == View.VISIBLE)
                {
                    presenter!!.login(etPhone.text.toString().trim(),etPwd.text.toString().trim())
                }
                else
                {
                    presenter!!.loginSms(etPhone.text.toString().trim(),etCode.text.toString().trim())
                }
            }
        }

        // 注册
        tvSign.setOnClickListener {
            ARouter.getInstance().build("/login/sign")
                .navigation()
        }

        // 忘记密码
        tvForgetPwd.setOnClickListener {
            ARouter.getInstance().build("/login/reset")
                .navigation()
        }

        tvVerifyCode.setOnClickListener {
            // Passes the state from before the flip: true shows the password fields and false
            // shows the code fields, and flipping afterwards makes the next tap switch back.
            checkLoginWay(it.isSelected)
            it.isSelected = !it.isSelected
        }

        tvService.setOnClickListener {
            ARouter.getInstance()
                .build("/other/web")
                .withString("url","https://m.app.example/protocol")
                .withString("title","用户服务条款")
                .navigation()
        }

        tvPrivacy.setOnClickListener {
            ARouter.getInstance()
                .build("/other/web")
                .withString("url","https://m.app.example/privacy")
                .withString("title","隐私政策")
                .navigation()
        }

        etPhone.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Login is enabled only for exactly 11 phone characters plus a non-empty code in
                // code mode, or a password of at least 6 characters otherwise; for example, a
                // 10-digit number leaves it off.
                if (etCode.visibility == View.VISIBLE)
                {
                    tvLogin.isSelected = s!!.isNotEmpty() && s.length == 11 && etCode.text.toString().trim().isNotEmpty()
                }
                else
                {
                    tvLogin.isSelected = s!!.isNotEmpty() && s.length == 11 && etPwd.text.toString().trim().length > 5
                }
            }
        })

        etPwd.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // A 6-character password passes the length check here, but a 5-character one does
                // not.
                tvLogin.isSelected = s!!.isNotEmpty() && s.length > 5 && etPhone.text.toString().trim().length == 11
            }
        })

        ivFilter.setOnClickListener {
            if (it.isSelected) {
                // A selected icon means the password is currently shown, so this tap masks it
                // again.
                etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            } else {
                etPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }

            try {
                // Moves the cursor back to the end after the transformation changes; errors are
                // ignored.
                etPwd.setSelection(etPwd.text.toString().length)
            } catch (e: Exception) {
            }

            it.isSelected = !it.isSelected
        }

        tvGetCode.setOnClickListener {
            // A code is requested only when AppTools.isEmptyEt returns false for the phone. The
            // captcha text is sent along only when that field is visible and not empty.
            if (!AppTools.isEmptyEt(etPhone, 11)) {
                if (etVerifyCode.visibility == View.VISIBLE && !AppTools.isEmptyEt(etVerifyCode, 0))
                {
                    presenter!!.getCode(etPhone.text.toString().trim(),etVerifyCode.text.toString().trim())
                }
                else
                {
                    presenter!!.getCode(etPhone.text.toString().trim())
                }

            }
        }

        etCode.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                tvLogin.isSelected = etPhone.text.toString().trim().length == 11 && s!!.isNotEmpty()
            }
        })

        ivVerifyImg.setOnClickListener {
            presenter!!.getCaptcha()
        }
    }

    private fun checkLoginWay(bol: Boolean)
    {
        // true selects password mode, which also hides the captcha input and image; in code mode
        // they appear only once the presenter calls showCaptcha.
        if (bol)
        {
            etPwd.visibility = View.VISIBLE
            ivFilter.visibility = View.VISIBLE
            tvLogin.isSelected = etPhone.text.toString().trim().length == 11 && etPwd.text.toString().trim().length > 5
            etCode.visibility = View.GONE
            tvGetCode.visibility = View.GONE
            tvVerifyCode.text = "验证码登录"
            tvForgetPwd.visibility = View.VISIBLE
            etVerifyCode.visibility = View.GONE
            ivVerifyImg.visibility = View.GONE
        }
        else
        {
            etPwd.visibility = View.GONE
            ivFilter.visibility = View.GONE
            etCode.visibility = View.VISIBLE
            tvLogin.isSelected = etPhone.text.toString().trim().length == 11 && etCode.text.toString().trim().isNotEmpty()
            tvGetCode.visibility = View.VISIBLE
            tvVerifyCode.text = "密码登录"
            // The presenter's answer decides whether showCaptcha runs.
            presenter!!.getCaptchaStatus()
            tvForgetPwd.visibility = View.GONE
        }
    }

    override fun loginSuccess(bean: LoginBean) {
        // Subscribers on the default bus receive LoginSuccess(1) before this screen finishes.
        EventBus.getDefault().post(LoginSuccess(1))
        finish()
    }

    override fun showCaptcha() {
        etVerifyCode.visibility = View.VISIBLE
        ivVerifyImg.visibility = View.VISIBLE
    }

    /**
     * Any failure, such as a null url, no comma or bad Base64, is swallowed and leaves the current
     * image unchanged.
     */
    override fun showCaptImg(url: String?) {
        try {
            // The captcha arrives as a data URI; the image bytes follow the comma
            val bytes = Base64.decode(url!!.split(",")[1], Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            ivVerifyImg.setImageBitmap(bitmap)
        } catch (e: Exception) {
        }
    }

    /**
     * Created on the first successful code request and then reused, so each later success restarts
     * the same countdown.
     */
    private lateinit var timer: TimeCount

    override fun codeSuccess() {
        if (!::timer.isInitialized)
        {
            // Lasts 60,000 ms with a tick every 1,000 ms.
            timer = TimeCount(60*1000,1000)
        }

        timer.start()
    }

    override fun onDestroy() {
        // Checking isInitialized avoids touching a timer that was never created.
        if (::timer.isInitialized)
        {
            timer.cancel()
        }
        super.onDestroy()
    }

    /**
     * Declared inner so the callbacks can reach this activity's views.
     */
    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            // Integer division gives whole seconds, so 59,400 ms left shows 59; the button stays
            // disabled until onFinish.
            tvGetCode.setText("重新获取(" + millisUntilFinished / 1000 + ")");
            tvGetCode.setEnabled(false)
        }

        override fun onFinish() {
            tvGetCode.setEnabled(true)
            tvGetCode.setText("重新获取")
        }
    }
}
