/*
 * Generic two-button prompt set up by chaining setTitle and setBtn, whose values are read only
 * inside initView, so they take effect only if set before that runs. Confirm forwards the tapped
 * view to onClickListener and dismisses, while cancel only dismisses.
 */
package com.dradalix.user.dialog

import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import com.dradalix.baselibrary.dialog.BaseDialog
import com.dradalix.user.R

class DialogNormal(context: Context) : BaseDialog(context) {
    private var title: String? = null
    private var cancel: String? = null
    private var confirm: String? = null

    override val layoutId: Int get() = R.layout.dialog_normal

    fun setTitle(title: String): DialogNormal {
        this.title = title
        return this
    }

    /**
     * A null argument keeps the layout's own text for that button. Each call overwrites both
     * fields, so leaving one out resets it to null.
     */
    fun setBtn(cancel: String? = null, confirm: String? = null): DialogNormal {
        this.cancel = cancel
        this.confirm = confirm
        return this
    }

    override fun initView() {
        // A null or empty title leaves the layout's title text as it is.
        if (!TextUtils.isEmpty(title)) {
            val tvTitle: TextView = findViewById(R.id.tvTitle)
            tvTitle.text = title
        }
        // Button texts given by setBtn replace the layout's own.
        cancel?.let { findViewById<TextView>(R.id.tvCancel).text = it }
        confirm?.let { findViewById<TextView>(R.id.tvConfirm).text = it }
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener() {
            onClickListener?.onClick(it)
            dismiss()
        }
        findViewById<TextView>(R.id.tvCancel).setOnClickListener() {
            dismiss()
        }
        fillWidth()
    }
}
