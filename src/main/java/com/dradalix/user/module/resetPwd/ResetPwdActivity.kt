/*
 * Runs the reset-password screen on the sign-up layout: it checks the phone, the password typed
 * twice and the SMS code, then asks the presenter to reset. After injection binds the presenter,
 * initData starts the flow by asking whether an image captcha is needed. The presenter answers
 * through showCaptcha, showCaptImg, codeSuccess, success and showError. isCodeStatus, set by
 * codeSuccess, blocks submitting until a code has been requested. TimeCount drives a 60-second
 * countdown on the get-code button.
 */
package com.dradalix.user.module.resetPwd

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
import com.dradalix.baselibrary.utils.AppTools.Companion.isEmptyEt
import com.dradalix.user.R
import com.dradalix.user.injection.component.DaggerResetComponent
import com.dradalix.user.module.resetPwd.presenter.ResetPresenter
import com.dradalix.user.module.resetPwd.view.ResetView
import kotlinx.android.synthetic.main.activity_sign.*
import kotlin.text.Regex

/**
 * 重置密码
 */
class ResetPwdActivity : BaseMvpAct<ResetPresenter>(), ResetView {

    /**
     * Created in initData and cancelled in onDestroy, so initData must run before the activity is
     * destroyed.
     */
    private lateinit var timer: TimeCount
    /**
     * Only codeSuccess sets this to 0, and nothing sets it back, so one successful request unlocks
     * submitting for the rest of this screen's life.
     */
    private var isCodeStatus: Int = -1 // 验证码是否获取状态 -1未获取 0已获取

    override fun inject() {
        DaggerResetComponent
                .builder()
                .activityComponent(actComponent)
                .build()
                .inject(this)
        // Binds the view here so the presenter can call back once initData starts requesting.
        presenter.setView(this)
    }

    override fun getLayoutId() = R.layout.activity_sign

    /**
     * The layout is shared with sign-up, so the labels are changed and the terms row is hidden.
     */
    override fun initView() {
        tvTitle.text = "忘记密码"
        tvSign.text = "重置密码"
        linearTerm.visibility = View.GONE
        setSupportActionBar(toolbar)
    }

    override fun initData() {
        // 60000 ms in 1000 ms steps gives about 60 ticks, one per second.
        timer = TimeCount(60000, 1000)
        // If the presenter decides an image captcha is needed, it calls showCaptcha.
        presenter.getCaptchaStatus()
    }


    override fun initEvent() {
        tvSign.setOnClickListener {
            // The first failing check shows its toast and stops the handler, so only one message
            // appears per tap.
            if (isEmptyEt(etPhone, 0)) {
                showToast("请输入手机号")
                return@setOnClickListener
            }
            if (isEmptyEt(etPwd, 6)) {
                showToast("请输入密码")
                return@setOnClickListener
            }
            if (isEmptyEt(etConfirmPwd, 6)) {
                showToast("请再次输入密码")
                return@setOnClickListener
            }
            // Both values are trimmed before comparing, so "abc " and "abc" count as equal.
            if (etConfirmPwd.text.toString().trim() != etPwd.text.toString().trim()) {
                showToast("两次密码输入不一致")
                return@setOnClickListener
            }
            if (isCodeStatus != 0) {
                showToast("请先获取验证码")
                return@setOnClickListener
            }
            if (isEmptyEt(etVerify, 0)) {
                showToast("请输入验证码")
                return@setOnClickListener
            }
            // Trimmed values are sent. The presenter reports back through success or showError.
            presenter.reset(etPhone.text.toString().trim(), etVerify.text.toString().trim(),
                    etPwd.text.toString().trim(), etConfirmPwd.text.toString().trim())
        }


        // 服务协议条款
        tvService.setOnClickListener {
            ARouter.getInstance()
                    .build("/other/web")
                    .withString("url", "https://m.app.example/protocol")
                    .withString("title", "用户服务条款")
                    .navigation()
        }


        tvPrivacy.setOnClickListener {
            ARouter.getInstance()
                    .build("/other/web")
                    .withString("url", "https://m.app.example/privacy")
                    .withString("title", "隐私政策")
                    .navigation()
        }




        // 获取验证码
        tvGetCode.setOnClickListener {
            // Needs 11 digits: a 1, then one of 3 to 9, then nine more. "13800000000" passes and
            // "12800000000" fails. The check runs on the untrimmed text, so a trailing space fails
            // here.
            if (isEmptyEt(etPhone, 0) || !etPhone.text.toString().matches(Regex("[1][3456789]\\d{9}"))) {
                showToast("手机号错误")
                return@setOnClickListener
            }
            // When the image captcha is shown, its typed text is sent with the phone number.
            if (etVerifyCode.visibility == View.VISIBLE) {
                presenter.getCode(etPhone.text.toString().trim(), etVerifyCode.text.toString().trim())
            } else {
                presenter.getCode(etPhone.text.toString().trim())
            }

        }

        ivVerifyImg.setOnClickListener {
            // Asks for a fresh captcha image, which comes back through showCaptImg.
            presenter.getCaptcha()
        }

        // All four fields recompute the button's look on every edit.
        etPhone.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                checkBtnStatus()
            }
        })
        etPwd.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                checkBtnStatus()
            }
        })
        etConfirmPwd.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                checkBtnStatus()
            }
        })

        etVerify.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                checkBtnStatus()
            }
        })

        ivFilter.setOnClickListener {
            // Selected means the password is currently shown in plain text, so selected switches
            // back to masking. The flag flips after the swap.
            if (ivFilter.isSelected) etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            else etPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()

            //切换后将EditText光标置于末尾
            try {
                // Changing the transformation method can move the caret, so it is put back at the
                // end.
                etPwd.setSelection(etPwd.text.toString().length)
            } catch (ignored: Exception) {
            }

            ivFilter.isSelected = !ivFilter.isSelected
        }

        ivFilterConfirm.setOnClickListener {
            if (ivFilterConfirm.isSelected) etConfirmPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            else etConfirmPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            try {
                etConfirmPwd.setSelection(etConfirmPwd.text.toString().length)
            } catch (ignored: Exception) {
            }
            ivFilterConfirm.isSelected = !ivFilterConfirm.isSelected
        }

    }

    private fun checkBtnStatus() {
        // Only sets the selected look. The click handler still runs its own checks, with different
        // length arguments.
        tvSign.isSelected = !isEmptyEt(etPhone, 11)
                && !isEmptyEt(etPwd, 6)
                && !isEmptyEt(etConfirmPwd, 6)
                && !isEmptyEt(etVerify, 4)
    }

    override fun success() {
        ARouter.getInstance()
                .build("/sign/signSuccess")
                .withInt("type", 0)
                .navigation()
        // Finishing removes this screen, so back does not return to it.
        finish()
    }

    override fun showError(any: Any) {
        // Errors that are not Strings show nothing.
        if (any is String) {
            showToast(any)
        }
    }

    override fun codeSuccess() {
        // Unlocks submitting and starts the countdown that disables the button.
        isCodeStatus = 0
        timer.start()
    }

    override fun showCaptImg(url: String?) {
        try {
            // Takes the text after the first comma, so "header,AAAA" gives "AAAA". A null url or a
            // missing comma throws, the exception is caught, and the image stays as it was.
            val data = url!!.split(",")[1]
            val decodedString = Base64.decode(data, Base64.DEFAULT)
            // If the bytes are not an image this returns null, and the ImageView is cleared.
            val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
            ivVerifyImg.setImageBitmap(decodedByte)
        } catch (e: Exception) {

        }
    }

    override fun showCaptcha() {
        etVerifyCode.visibility = View.VISIBLE
        ivVerifyImg.visibility = View.VISIBLE
    }

    /**
     * Cancelling stops ticks from updating tvGetCode after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
    }

    /**
     * Inner, so its callbacks can reach the activity's views.
     */
    private inner class TimeCount(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onFinish() {
            tvGetCode.isEnabled = true
            tvGetCode.text = "重新获取"
        }

        override fun onTick(millisUntilFinished: Long) {
            // Whole seconds are shown: 59400 ms displays as 59.
            tvGetCode.text = "重新获取(" + millisUntilFinished / 1000 + ")"
            tvGetCode.isEnabled = false
        }
    }

}
