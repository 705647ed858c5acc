/*
 * Drives a user tab that shows either a login form or the signed-in profile, switching on whether
 * a LoginBean is stored in preferences. The fragment handles view wiring and UI state, and it
 * passes network work to the injected UserFragPresenter. The presenter reports back through
 * loginSuccess, userInfo, invalidToken, showCaptcha, showCaptImg and codeSuccess. The login form
 * has two modes, password and SMS code, toggled by tvVerifyCode. In both modes, tvLogin's
 * isSelected flag acts as the "ready to submit" state, recomputed from field contents on every
 * edit.
 */
package org.pelribex.livePlay.module.user

import android.content.Context
import android.graphics.BitmapFactory
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Base64
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dradalix.baselibrary.base.BaseMvpFrag
import com.dradalix.baselibrary.impl.SimpleTextWatcher
import com.dradalix.baselibrary.utils.AppTools
import com.dradalix.baselibrary.utils.PreferenceTools
import com.dradalix.baselibrary.utils.SPUtils
import com.dradalix.user.protocol.LoginBean

import kotlinx.android.synthetic.main.frag_user.view.*

import org.pelribex.livePlay.R
import org.pelribex.livePlay.impl.OnTabSelected
import org.pelribex.livePlay.injection.component.user.DaggerUserInfoFragComponent
import org.pelribex.livePlay.module.user.presenter.UserFragPresenter
import org.pelribex.livePlay.module.user.view.UserInfoFragView
import org.pelribex.livePlay.widget.overScroll.OverScrollDecoratorHelper

class UserFragment : BaseMvpFrag<UserFragPresenter>(), UserInfoFragView, OnTabSelected {


    /**
     * Created on the first successful code request and reused on later requests; cancelled in
     * onDestroy so no ticks reach a destroyed view.
     */
    private var timer : TimeCount? = null
    /**
     * Resting header image height in pixels, set in initEvent; overscroll offsets are added on top
     * of it.
     */
    private var originHeight = 0f

    companion object{
        const val USERINFO = "userInfo"

    }


    override fun getLayoutId(): Int {
        return R.layout.frag_user
    }

    override fun injection() {
        DaggerUserInfoFragComponent.builder()
            .activityComponent(activityComponent)
            .build().inject(this)
        // The presenter needs its view before any call in initData or initEvent can report back.
        presenter.setView(this)
    }

    override fun initView() {

    }

    override fun initData() {

        // Only asks the server for profile data when a non-empty token is stored; otherwise the
        // layout chosen in onResume stands.
        if (!TextUtils.isEmpty(SPUtils.getString(requireContext(),"userToken",null))){
            presenter.getUserInfo()
        }

        val account = SPUtils.getString(context, "account_cache", null)
        account?.let {
            mView!!.etPhone.setText(it)
            try {
                // Places the cursor after the prefilled phone number; failures are ignored.
                mView!!.etPhone.setSelection(it.length)
            }catch (e:Exception){

            }

        }
    }

    /**
     * Runs on every return to the tab, so a login or logout made on another screen is reflected
     * here.
     */
    override fun onResume() {
        super.onResume()
        val userInfo = PreferenceTools.getObj(activity,USERINFO,LoginBean::class.java)
        //显示已登录布局
        userInfo?.let {
            mView!!.constrainLogin.visibility = View.GONE
            mView!!.frameUserInfo.visibility = View.VISIBLE
            showUserInfo(it)
        }

        //显示未登录布局
        if (userInfo == null) {
            mView!!.constrainLogin.visibility = View.VISIBLE
            mView!!.frameUserInfo.visibility = View.GONE
        }

    }

    private fun showUserInfo(loginBean: LoginBean) {
        Glide.with(this).load(loginBean.face)
            .apply(RequestOptions().centerCrop()).into(mView!!.ivAvatar)
        mView!!.tvUserName.text = loginBean.username
        mView!!.tvSignChar.text = loginBean.enounce
    }

    override fun initEvent() {

        //列表滚动阻尼效果
        originHeight = AppTools.dp2px(requireContext(),246f)+0.5f
        val decor = OverScrollDecoratorHelper.setUpStaticOverScroll(mView!!.nestedContainer, 0)
        val params = mView!!.ivScroll.layoutParams
        // Only downward pull (offset >= 0) stretches the image; for example, an offset of 40px
        // gives a height of originHeight + 40 + 0.5, truncated.
        decor.setOverScrollUpdateListener { decor, state, offset ->
            if (offset>=0){
                params.height = (originHeight + offset + 0.5f).toInt()
                mView!!.ivScroll.layoutParams = params
            }
        }

        mView!!.ivAvatar.setOnClickListener {
            ARouter.getInstance().build("/login/info").navigation()
        }
        mView!!.cardSet.setOnClickListener {
            //设置
            ARouter.getInstance().build("/set/set").navigation()
        }
        mView!!.cardInfo.setOnClickListener {
            //个人信息
            ARouter.getInstance().build("/login/info").navigation()
        }
        mView!!.cardAttention.setOnClickListener {
            ARouter.getInstance().build("/user/attentions").navigation()
        }
        mView!!.tvLogin.setOnClickListener {
            // The selected state, not isEnabled, gates submission, so the button stays clickable
            // and hides the keyboard even when inputs are incomplete. The visible field decides
            // between password and SMS login.
            if (it.isSelected){
                if (mView!!.etPwd.visibility == View.VISIBLE){
                    presenter.login(mView!!.etPhone.text.toString().trim(),mView!!.etPwd.text.toString().trim())
                }else{
                    presenter.loginSms(mView!!.etPhone.text.toString().trim(),mView!!.etCode.text.toString().trim())
                }
            }
            hideSoft()

        }
        mView!!.etPhone.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                //判断手机号的合法性，按钮高亮
                if (mView!!.etCode.visibility == View.VISIBLE){
                    // A phone number must be exactly 11 characters. In code mode any non-empty
                    // code qualifies; in password mode the password must be at least 6 characters,
                    // so "13800000000" with "abc123" enables login.
                    mView!!.tvLogin.isSelected = s!!.isNotEmpty() && s.length == 11 && mView!!.etCode.text.toString().trim().isNotEmpty()
                }else{
                    mView!!.tvLogin.isSelected = s!!.isNotEmpty() && s.length == 11 && mView!!.etPwd.text.toString().trim().length > 5
                }

            }
        })
        mView!!.etPwd.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                //判断密码位数，按钮高亮
                mView!!.tvLogin.isSelected = s!!.isNotEmpty() && s.length > 5 && mView!!.etPhone.text.toString().trim().length == 11
            }
        })
        mView!!.tvSign.setOnClickListener {
            ARouter.getInstance().build("/login/sign").navigation()
        }
        mView!!.tvForgetPwd.setOnClickListener {
            ARouter.getInstance().build("/login/reset").navigation()
        }
        mView!!.tvVerifyCode.setOnClickListener {
            // The current selection is passed before it is flipped. Unselected means password mode
            // is showing, so the call switches to code mode.
            checkLoginWay(it.isSelected)
            it.isSelected = !it.isSelected
        }
        mView!!.tvService.setOnClickListener {
            ARouter.getInstance().build("/other/web")
                .withString("url","https://m.sample-app.example/protocol")
                .withString("title","用户服务条款")
                .navigation()
        }
        mView!!.tvPrivacy.setOnClickListener {
            ARouter.getInstance().build("/other/web")
                .withString("url","https://m.sample-app.example/privacy")
                .withString("title","隐私政策")
                .navigation()
        }
        mView!!.ivFilter.setOnClickListener {
            // Selected means the password is currently shown in plain text, so a click masks it
            // again.
            if (it.isSelected){
                mView!!.etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            }else{
                mView!!.etPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }
            try {
                // Changing the transformation method can move the cursor, so it is put back at the
                // end.
                mView!!.etPwd.setSelection(mView!!.etPwd.text.toString().length)
            }catch (e:Exception){

            }

            it.isSelected = !it.isSelected
        }

        mView!!.tvGetCode.setOnClickListener {
            if (!AppTools.isEmptyEt(mView!!.etPhone,11)){
                // The captcha text is sent only when the captcha field is showing and filled.
                // Otherwise the code is requested with the phone number alone.
                if (mView!!.etVerifyCode.visibility == View.VISIBLE && !AppTools.isEmptyEt(mView!!.etVerifyCode,0)){
                    presenter.getCode(mView!!.etPhone.text.toString().trim(),mView!!.etVerifyCode.text.toString().trim())
                }else{
                    presenter.getCode(mView!!.etPhone.text.toString().trim())
                }
            }
        }
        mView!!.etCode.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Code-mode readiness: an 11-character phone number plus any non-empty code.
                mView!!.tvLogin.isSelected = mView!!.etPhone.text.toString().trim().length == 11 && s!!.isNotEmpty()
            }
        })

        mView!!.ivVerifyImg.setOnClickListener{
            presenter.getCaptcha()
        }
        mView!!.tvOtherPrivacy.setOnClickListener{

        }

    }

    /**
     * Takes the toggle's state before the click. It recomputes tvLogin readiness for the mode
     * being entered, so the button does not keep the other mode's result.
     */
    private fun checkLoginWay(isSelected: Boolean) {
        if (!isSelected){
            mView!!.etPwd.visibility = View.GONE
            mView!!.ivFilter.visibility = View.GONE

            mView!!.etCode.visibility = View.VISIBLE
            mView!!.tvLogin.isSelected = mView!!.etPhone.text.toString().trim().length == 11 && mView!!.etCode.text.toString().trim().isNotEmpty()
            mView!!.tvGetCode.visibility = View.VISIBLE
            mView!!.tvVerifyCode.text = "密码登录"

            // The presenter decides whether a captcha is required and, if so, calls showCaptcha.
            presenter.getCaptchaStatus()

            mView!!.tvForgetPwd.visibility = View.GONE
        }else{
            mView!!.etPwd.visibility = View.VISIBLE
            mView!!.ivFilter.visibility = View.VISIBLE
            mView!!.tvLogin.isSelected = mView!!.etPhone.text.toString().trim().length == 11 && mView!!.etPwd.text.toString().trim().length > 5

            mView!!.etCode.visibility = View.GONE
            mView!!.tvGetCode.visibility = View.GONE
            mView!!.tvVerifyCode.text = "验证码登录"

            mView!!.tvForgetPwd.visibility = View.VISIBLE


            // Leaving code mode also hides any captcha shown by showCaptcha.
            mView!!.etVerifyCode.visibility = View.GONE
            mView!!.ivVerifyImg.visibility = View.GONE
        }
    }

    private fun hideSoft() {
        val manager = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Any view's window token would work; the phone field is used because it is always in this
        // layout.
        manager.hideSoftInputFromWindow(mView!!.etPhone.windowToken, 0)
    }


    /**
     * Clears the entered secrets and puts the form back into password mode, matching
     * checkLoginWay(true). The next time the form is shown, it starts in its default state.
     */
    override fun loginSuccess(bean: LoginBean) {
        mView!!.etPwd.setText("")
        mView!!.etVerifyCode.setText("")
        mView!!.etCode.setText("")
        mView!!.constrainLogin.visibility = View.GONE
        mView!!.frameUserInfo.visibility = View.VISIBLE
        showUserInfo(bean)
        //恢复默认登录方式
        mView!!.tvVerifyCode.text = "验证码登录"
        mView!!.tvVerifyCode.isSelected = false
        if (mView!!.etPwd.visibility != View.VISIBLE){
            mView!!.etPwd.visibility = View.VISIBLE
            mView!!.ivFilter.visibility = View.VISIBLE
        }
        if (mView!!.etCode.visibility != View.GONE ){
            mView!!.etCode.setText("")
            mView!!.etCode.visibility = View.GONE
            mView!!.tvGetCode.visibility = View.GONE
        }
        mView!!.etVerifyCode.setText("")
        if (mView!!.etVerifyCode.visibility != View.GONE ){
            mView!!.etVerifyCode.visibility = View.GONE
            mView!!.ivVerifyImg.visibility = View.GONE
            mView!!.ivVerifyImg.setImageBitmap(null)
        }
        if (mView!!.tvForgetPwd.visibility != View.VISIBLE){
            mView!!.tvForgetPwd.visibility = View.VISIBLE
        }


    }
    /**
     * Called by the presenter after getCaptchaStatus when a captcha is needed; the image itself
     * arrives via showCaptImg.
     */
    override fun showCaptcha() {
        mView!!.etVerifyCode.visibility = View.VISIBLE
        mView!!.ivVerifyImg.visibility = View.VISIBLE
    }

    override fun showCaptImg(url: String?) {
        try {
            // Expects "header,base64data" and decodes only the part after the first comma, e.g.
            // "data:image/png;base64,AAAA" yields "AAAA". A null url, a missing comma or bad
            // Base64 throws and is ignored, leaving the old image.
            val urlSplit = url!!.split(",")
            val bitmapArray = Base64.decode(urlSplit[1], 0)
            val bitmap = BitmapFactory.decodeByteArray(bitmapArray,0,bitmapArray.size)
            mView!!.ivVerifyImg.setImageBitmap(bitmap)
        }catch (e:Exception){

        }

    }

    override fun codeSuccess() {
        // A single timer instance is kept, so repeated successes restart the same countdown rather
        // than stacking timers.
        if (null == timer){
            // Counts down 60 seconds in one-second ticks.
            timer = TimeCount(60000,1000)
        }
        timer?.start()
    }

    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }

    /**
     * The stored token was rejected, so only the login form is shown; the stored LoginBean is not
     * touched here.
     */
    override fun invalidToken() {
        mView!!.constrainLogin.visibility = View.VISIBLE
        mView!!.frameUserInfo.visibility = View.GONE
    }

    override fun userInfo(bean: LoginBean?) {
        // A null result leaves whatever profile is already displayed.
        if (null != bean){
            showUserInfo(bean)
        }
    }

    override fun tabSelected(position: Int) {

    }


    /**
     * Declared inner so the callbacks can reach the fragment's mView. Each callback swallows
     * exceptions, since the timer may fire after the view is gone.
     */
    inner class TimeCount(mm : Long , interval :Long) : CountDownTimer(mm, interval ){

        override fun onFinish() {
            try {
                mView!!.tvGetCode.isEnabled = true
                mView!!.tvGetCode.text = "重新获取"
            }catch (e:Exception){

            }

        }

        override fun onTick(millisUntilFinished: Long) {
            try {
                // Integer division shows whole seconds, e.g. 59999 ms left displays 59.
                mView!!.tvGetCode.text = "重新获取(${millisUntilFinished/1000})"
                mView!!.tvGetCode.isEnabled = false
            }catch (e:Exception){
            }

        }

    }


}
