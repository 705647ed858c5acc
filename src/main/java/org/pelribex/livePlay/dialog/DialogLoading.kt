/*
 * Non-cancelable dialog showing the loading layout, so back presses and outside taps cannot close
 * it; callers must dismiss it themselves.
 */
package org.pelribex.livePlay.dialog

import android.content.Context
import com.dradalix.baselibrary.dialog.BaseDialog
import org.pelribex.livePlay.R

class DialogLoading(context: Context) : BaseDialog(context) {

    override val layoutId: Int
        get() = R.layout.dialog_loading

    override fun initView() {
        setCancelable(false)
    }
}
