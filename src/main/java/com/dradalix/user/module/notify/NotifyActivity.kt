package com.dradalix.user.module.notify

import com.dradalix.baselibrary.base.BaseBindAct

class NotifyActivity : BaseBindAct() {


    override fun initData() {
    }


    override fun initEvent() {
    }

    override fun initView() {
    }

    override fun dataBind() {
    }
}
