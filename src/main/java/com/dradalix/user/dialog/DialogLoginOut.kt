/*
 * Logout confirmation dialog: cancel only dismisses, while confirm first passes the tapped view to
 * the shared onClickListener, if one is set, then dismisses; initView also stretches the dialog to
 * full width.
 */
package com.dradalix.user.dialog

import android.content.Context
import android.widget.TextView
import com.dradalix.baselibrary.dialog.BaseDialog
import com.dradalix.user.R

/**
 *  description : 退出登录
 */
class DialogLoginOut (context: Context) : BaseDialog(context) {
    override val layoutId: Int get() = R.layout.dialog_login_out

    override fun initView() {
        findViewById<TextView>(R.id.tvCancel).setOnClickListener(){
            dismiss()
        }
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener(){
            onClickListener?.onClick(it)
            dismiss()
        }
        fillWidth()
    }
}
