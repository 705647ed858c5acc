/*
 * Language picker with three options. Each tap passes the tapped view to onClickListener, so the
 * caller can tell the choice by its id, and then dismisses. No cancel button is set up, and the
 * dialog is stretched to full width.
 */
package com.dradalix.user.dialog

import android.content.Context
import android.widget.TextView
import com.dradalix.baselibrary.dialog.BaseDialog
import com.dradalix.user.R

/**
 *  description : 选择语言
 */
class LanguageDialog(context: Context) : BaseDialog(context) {
    override val layoutId: Int get() = R.layout.dialog_language

    override fun initView() {
        findViewById<TextView>(R.id.tvSimpleFont).setOnClickListener {
            onClickListener?.onClick(it)
            dismiss()
        }
        findViewById<TextView>(R.id.tvYellowFont).setOnClickListener {
            onClickListener?.onClick(it)
            dismiss()
        }
        findViewById<TextView>(R.id.tvTraditionFont).setOnClickListener {
            onClickListener?.onClick(it)
            dismiss()
        }
        fillWidth()
    }
}
