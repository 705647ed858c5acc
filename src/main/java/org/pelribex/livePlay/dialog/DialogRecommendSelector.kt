/*
 * Small popup with three choices. Each choice forwards the tapped view to onClickListener and then
 * closes through super.dismiss, which skips the overridden dismiss. Any other close that goes
 * through dismiss reports null instead, so the caller can tell a pick from a plain close.
 */
package org.pelribex.livePlay.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.widget.TextView
import com.dradalix.baselibrary.dialog.BaseDialog
import com.dradalix.baselibrary.utils.AppTools
import org.pelribex.livePlay.R

class DialogRecommendSelector(context: Context) : BaseDialog(context) {

    override val layoutId: Int
        get() = R.layout.dialog_recommend_selector

    override fun initView() {
        findViewById<TextView>(R.id.tvAll).setOnClickListener {
            onClickListener?.onClick(it)
            super.dismiss()
        }
        findViewById<TextView>(R.id.tvFootBall).setOnClickListener {
            onClickListener?.onClick(it)
            super.dismiss()
        }
        findViewById<TextView>(R.id.tvBasketBall).setOnClickListener {
            onClickListener?.onClick(it)
            super.dismiss()
        }
    }

    fun setLocation(y: Int): DialogRecommendSelector {
        val wl = window!!.attributes
        window!!.setBackgroundDrawable(ColorDrawable(0x00000000)) //设置window背景
        window!!.setGravity(Gravity.TOP or Gravity.LEFT)
        // Places the popup's left edge 100dp short of the window's right edge. For example, on a
        // 1080px-wide window where 100dp is 300px, x becomes 780.
        wl.x = (AppTools.getWindowWidth(context) - AppTools.dp2px(context, 100f) + 0.5f).toInt()
        wl.y = y
        window!!.attributes = wl
        return this
    }

    override fun dismiss() {
        super.dismiss()
        onClickListener?.onClick(null)
    }
}
