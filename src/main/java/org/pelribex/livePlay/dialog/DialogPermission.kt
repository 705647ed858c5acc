/*
 * Asks the user about permissions. Either button stores ALERT_PERMISSION as true in preferences,
 * so the prompt counts as answered whichever is chosen. Only the open button forwards its click to
 * onClickListener before closing.
 */
package org.pelribex.livePlay.dialog

import android.content.Context
import android.widget.TextView
import com.dradalix.baselibrary.dialog.BaseDialog
import com.dradalix.baselibrary.utils.SPUtils
import org.pelribex.livePlay.R

class DialogPermission(context: Context) : BaseDialog(context) {

    override val layoutId: Int
        get() = R.layout.dialog_permission

    override fun initView() {
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            SPUtils.setBoolean(context, "ALERT_PERMISSION", true)
            dismiss()
        }
        findViewById<TextView>(R.id.tvOpen).setOnClickListener {
            SPUtils.setBoolean(context, "ALERT_PERMISSION", true)
            onClickListener?.onClick(it)
            dismiss()
        }
        fillWidth()
    }
}
