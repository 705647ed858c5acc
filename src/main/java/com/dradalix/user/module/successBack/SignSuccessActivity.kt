/*
 * Confirmation screen with one button, which just closes it. A "type" extra other than 1 replaces
 * the description with a fixed message. A missing extra counts as 1 and keeps the layout's text.
 */
package com.dradalix.user.module.successBack

import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar

import com.dradalix.baselibrary.base.BaseSuperAct
import com.dradalix.user.R

class SignSuccessActivity : BaseSuperAct() {

    override fun getLayoutId(): Int {
        return R.layout.activity_sign_success_bind
    }

    override fun initView() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
    }

    override fun initData() {
        if (intent.getIntExtra("type", 1) != 1) {
            findViewById<TextView>(R.id.tvSuccessDesc).text = "已重新设置密码"
        }
    }

    override fun initEvent() {
        findViewById<Button>(R.id.tvOneLogin).setOnClickListener {
            finish()
        }
    }
}
