/*
 * Picture-source chooser built with the FullDialogTheme style. The camera and photo taps pass
 * their view to onClickListener, which tells them apart by id, and then dismiss, while cancel only
 * dismisses.
 */
package com.dradalix.user.dialog

import android.content.Context
import android.widget.TextView
import com.dradalix.baselibrary.dialog.BaseDialog
import com.dradalix.user.R

/**
 *  description : 图片选择对话框
 */
class SelectPictureDialog(context: Context) :
    BaseDialog(context, R.style.FullDialogTheme) {
    override val layoutId: Int get() = R.layout.dialog_selector_picture

    override fun initView() {
        findViewById<TextView>(R.id.tvCamera).setOnClickListener(){
            onClickListener?.onClick(it)
            dismiss()
        }
        findViewById<TextView>(R.id.tvPhoto).setOnClickListener(){
            onClickListener?.onClick(it)
            dismiss()
        }
        findViewById<TextView>(R.id.tvCancel).setOnClickListener(){
            dismiss()
        }
        // initSystem is called here instead of fillWidth, after all listeners are set.
        initSystem()
    }
}
