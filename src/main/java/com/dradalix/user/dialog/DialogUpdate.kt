/*
 * Version-update dialog whose one button works in two phases. Until updateProgress stores a
 * non-empty path, a tap goes to onClickListener; after that, a tap posts DownloadSuccess with code
 * 2 to the default EventBus instead. isForce has to be called before initView runs, because
 * initView reads the flag, message and version at that point.
 */
package com.dradalix.user.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dradalix.baselibrary.dialog.BaseDialog
import com.dradalix.baselibrary.event.DownloadSuccess
import com.dradalix.user.R
import org.greenrobot.eventbus.EventBus

/**
 *  description : 版本更新
 */
class DialogUpdate(context: Context) : BaseDialog(context) {
    private var isForce: Int = 0
    private var msg: String? = null
    private var path: String? = null
    private var version: String? = null
    override val layoutId: Int get() = R.layout.dialog_update

    /**
     * Only a value of 1 makes the update forced; every other number leaves the dialog cancelable.
     */
    fun isForce(isForce: Int, msg: String?, version: String?): DialogUpdate {
        this.isForce = isForce
        this.msg = msg
        this.version = version
        return this
    }

    /**
     * 更新下载进度, path 不为空时点击按钮去安装
     */
    fun updateProgress(progress: Float, path: String? = null) {
        // A negative progress such as -1f disables the button; 0 and above enable it.
        findViewById<TextView>(R.id.btnDown).isEnabled = progress >= 0
        // Passing no path resets it to null, so later taps go back to onClickListener.
        this.path = path
        // The percentage is truncated, so 0.456 gives "45%", while 1.0 and above also add the
        // install label.
        findViewById<TextView>(R.id.btnDown).text =
            (progress * 100).toInt().toString() + "%" + if (progress >= 1) " 去安装" else ""
    }

    override fun initView() {
        if (isForce == 1) {
            // The dialog cannot be cancelled and the close icon is hidden, so the button is the
            // only way to act.
            setCancelable(false)
            val ivDismiss: ImageView = findViewById(R.id.ivDismiss)
            ivDismiss.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(msg)) {
            val tvContent: TextView = findViewById(R.id.tvContent)
            tvContent.text = msg
        }
        findViewById<TextView>(R.id.tvVersion).text = "V$version"
        findViewById<TextView>(R.id.btnDown).setOnClickListener() {
            if (TextUtils.isEmpty(path)) {
                onClickListener?.onClick(it)
            } else {
                EventBus.getDefault().post(DownloadSuccess(2, path = path))
            }
        }
        findViewById<ImageView>(R.id.ivDismiss).setOnClickListener() {
            dismiss()
        }
        fillWidth()
    }
}
