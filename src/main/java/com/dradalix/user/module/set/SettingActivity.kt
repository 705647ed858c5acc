/*
 * Settings screen that opens the notice and about pages through ARouter routes and offers logout.
 * The logout button is made visible only when a stored userInfo LoginBean exists. Confirming the
 * dialog asks SetPresenter to log out, and the presenter's loginOut callback closes the activity.
 * inject must build the Dagger component before the presenter is given this view.
 */
package com.dradalix.user.module.set

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.alibaba.android.arouter.launcher.ARouter
import com.dradalix.baselibrary.base.BaseMvpAct
import com.dradalix.baselibrary.utils.PreferenceTools
import com.dradalix.baselibrary.widget.ViewMoreGroupView
import com.dradalix.user.R
import com.dradalix.user.dialog.DialogLoginOut
import com.dradalix.user.injection.component.DaggerSettingComponent
import com.dradalix.user.module.set.presenter.SetPresenter
import com.dradalix.user.module.set.view.SettingView
import com.dradalix.user.protocol.LoginBean

class SettingActivity : BaseMvpAct<SetPresenter>(), SettingView {

    override fun inject() {
        DaggerSettingComponent.builder().activityComponent(getActComponent()).build().inject(this)
        getPresenter().setView(this)
    }

    override fun getLayoutId() = R.layout.activity_setting

    override fun initView() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
    }

    override fun initData() {
        //判断用户是否登录，如果登录，就显示退出登录按钮，否则不显示退出按钮
        PreferenceTools.getObj(this, "userInfo", LoginBean::class.java)?.let {
            findViewById<TextView>(R.id.tvLoginOut).visibility = View.VISIBLE
        }
    }

    override fun initEvent() {
        findViewById<ViewMoreGroupView>(R.id.viewNotice).setOnClickListener {
            ARouter.getInstance().build("/set/notice").navigation()
        }
        findViewById<ViewMoreGroupView>(R.id.viewAbout).setOnClickListener {
            ARouter.getInstance().build("/set/about").navigation()
        }
        findViewById<TextView>(R.id.tvLoginOut).setOnClickListener {
            // Logout starts only from the dialog's listener, never directly from the button.
            DialogLoginOut(this).setOnClickListener{
                getPresenter().loginOut()
            }.show()
        }
    }

    override fun loginOut(){
        finish()
    }

    override fun showError(any: Any?) {
        // A null argument shows the text "null"; any exception from the toast is dropped.
        try {
            showToast(any.toString())
        }catch (e:Exception){
        }
    }
}
