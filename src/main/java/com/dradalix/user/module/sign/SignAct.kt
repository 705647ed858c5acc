/*
 * Registration screen that collects a phone number, a verification code, a password and its
 * confirmation. The sign button is enabled only when checkSignStatus passes and the agreement
 * checkbox is checked. Requests go to SignPresenter, which calls back through SignView:
 * showCaptcha and showCaptImg add an image captcha, and codeSuccess starts a 60-second resend
 * countdown. signSuccess or showError then remove the progress overlay.
 */
package com.dradalix.user.module.sign

import android.annotation.SuppressLint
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
import com.dradalix.user.R
import com.dradalix.user.injection.component.DaggerSignComponent
import com.dradalix.user.module.sign.presenter.SignPresenter
import com.dradalix.user.module.sign.view.SignView
import kotlinx.android.synthetic.main.activity_sign.*

class SignAct : BaseMvpAct<SignPresenter>(), SignView {

    // Created in initData; codeSuccess and onDestroy rely on it being set by then.
    private lateinit var timer: TimeCount

    override fun inject() {
        DaggerSignComponent.builder().activityComponent(actComponent).build().inject(this)
        presenter.setView(this)
    }

    override fun getLayoutId() = R.layout.activity_sign

    override fun initView() {
        // 设置toolbar
        setSupportActionBar(toolbar)
    }

    override fun initData() {
        // 60,000 ms in 1,000 ms ticks gives a 60-second countdown on the get-code button.
        timer = TimeCount(60 * 1000, 1000)
        presenter.getCaptchaStatus()
    }

    @SuppressLint("SetTextI18n")
    override fun initEvent() {
        // 查看用户协议
        tvService.setOnClickListener { _ ->
            ARouter.getInstance().build("/other/web").withString("url", "https://m.sample-host.example/protocol").withString("title", "用户服务条款").navigation()
        }

        // 查看隐私政策
        tvPrivacy.setOnClickListener { _ ->
            ARouter.getInstance().build("/other/web").withString("url", "https://m.sample-host.example/privacy").withString("title", "隐私政策").navigation()
        }

        // 手机号输入框内容变化
        etPhone.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                checkSignStatus()
            }
        })

        // 密码输入框内容变化
        etPwd.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                checkSignStatus()
            }
        })

        // 确认密码输入框内容变化
        etConfirmPwd.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                checkSignStatus()
            }
        })

        // 验证码输入框内容变化
        etVerify.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                checkSignStatus()
            }
        })

        // 注册
        tvSign.setOnClickListener { view ->
            if (view.isSelected) {
                // Reached only when checkSignStatus has selected the button. Both passwords are
                // trimmed before comparing, so leading or trailing spaces don't cause a mismatch.
                val pwd = etPwd.text.toString().trim()
                val pwd2 = etConfirmPwd.text.toString().trim()
                if (pwd != pwd2) {
                    showToast("两次出入的密码不一致")
                    return@setOnClickListener
                }
                // The overlay is shown only after the match check; signSuccess or showError
                // restore the content.
                transLayout.showProgress()
                presenter.sign(etPhone.text.toString().trim(), etVerify.text.toString().trim(), etPwd.text.toString().trim())

            }
        }

        // 是否同意用户协议
        checkbox.setOnCheckedChangeListener { _, _ ->
            checkSignStatus()
        }

        // 获取验证码
        tvGetCode.setOnClickListener { _ ->
            if (AppTools.isEmptyEt(etPhone, 11)) {
                return@setOnClickListener
            }
            // The captcha input becomes visible only after showCaptcha, and from then on its text
            // is sent along with the phone number.
            if (etVerifyCode.visibility == View.VISIBLE) {
                presenter.getCode(etPhone.text.toString().trim(), etVerifyCode.text.toString().trim())
            } else {
                presenter.getCode(etPhone.text.toString().trim())
            }

        }

        // 获取验证码图片
        ivVerifyImg.setOnClickListener {
            presenter.getCaptcha()
        }
        // 显隐密码
        ivFilter.setOnClickListener { view ->
            if (view.isSelected) {
                // Selected means the password is currently shown in plain text, so a click masks
                // it again; otherwise it is revealed.
                etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            } else {
                etPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }
            // Changing the transformation can move the cursor, so it is put back at the end; any
            // failure is ignored.
            try {
                etPwd.setSelection(etPwd.text.toString().length)
            } catch (_: Exception) {
            }
            view.isSelected = !view.isSelected
        }
        // 显隐密码
        ivFilterConfirm.setOnClickListener { view ->
            if (view.isSelected) {
                // Same toggle as ivFilter, applied to the confirmation field.
                etConfirmPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            } else {
                etConfirmPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }
            try {
                etConfirmPwd.setSelection(etConfirmPwd.text.toString().length)
            } catch (_: Exception) {
            }
            view.isSelected = !view.isSelected
        }
    }

    private fun checkSignStatus() {
        // The button is selected only if isEmptyEt returns false for each field with its length
        // argument (6 for both passwords, 0 for the code, 11 for the phone) and the checkbox is
        // checked.
        tvSign.setSelected(!AppTools.isEmptyEt(etPwd, 6) && !AppTools.isEmptyEt(etConfirmPwd, 6) && checkbox.isChecked() && !AppTools.isEmptyEt(etVerify, 0) && !AppTools.isEmptyEt(etPhone, 11))
    }

    /**
     * 显示验证
     */
    override fun showCaptcha() {
        etVerifyCode.visibility = View.VISIBLE
        ivVerifyImg.visibility = View.VISIBLE
    }

    /**
     * 展示验证码
     */
    override fun showCaptImg(url: String?) {
        try {
            // Expects a data-URI style string and decodes the Base64 after the first comma. A null
            // value, a missing comma or bad Base64 throws and is swallowed, leaving the image
            // unchanged.
            val bitmapArray = Base64.decode(url!!.split(",")[1], Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.size)
            ivVerifyImg.setImageBitmap(bitmap)
        } catch (_: Exception) {

        }
    }

    override fun codeSuccess() {
        // Starts the countdown, which keeps the get-code button disabled until it finishes.
        timer.start()
    }

    override fun signSuccess() {
        transLayout.showContent()
        // Opens the success screen with type 1 and closes registration, so going back doesn't
        // return here.
        ARouter.getInstance().build("/sign/signSuccess").withInt("type", 1).navigation()
        finish()
    }

    override fun showError(any: Any?) {
        // Only hides the progress overlay; the error value is not shown here.
        transLayout.showContent()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops pending ticks so they no longer update destroyed views.
        timer.cancel()
    }

    /** 计时器 **/
    private inner class TimeCount(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            // Shows whole seconds by integer division, e.g. 59,400 ms shows 59; the button stays
            // disabled while ticking.
            tvGetCode.text = "重新获取(${millisUntilFinished / 1000})"
            tvGetCode.isEnabled = false
        }

        override fun onFinish() {
            // Re-enables the button so a new code can be requested.
            tvGetCode.isEnabled = true
            tvGetCode.text = "重新获取"
        }
    }
}
