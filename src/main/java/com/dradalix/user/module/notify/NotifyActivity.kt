/*
 * Shows a view-bound layout whose control variable is a NotifyModel, while initData, initEvent and
 * initView do nothing.
 */
package com.dradalix.user.module.notify

import com.dradalix.baselibrary.base.BaseBindAct
import com.dradalix.user.databinding.ActivityNotifyBinding
import com.dradalix.user.module.notify.viewmodel.NotifyModel

class NotifyActivity : BaseBindAct() {


    override fun initData() {
    }


    override fun initEvent() {
    }

    override fun initView() {
    }

    override fun dataBind() {
        val binding = ActivityNotifyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Built directly with this activity as its Context, rather than obtained through a
        // ViewModelProvider.
        binding.control = NotifyModel(this)
    }
}
