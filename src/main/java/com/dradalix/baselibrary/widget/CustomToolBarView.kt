/*
 * Builds a title bar as a RelativeLayout with a centred, single-line, end-ellipsized white title
 * and a back icon vertically centred at the start edge. The title text and size come from the XML
 * attributes read in init. Click handling is redirected: setOnClickListener on this view only
 * stores the listener, and the back icon's own click handler forwards taps to it, so a caller
 * listening on the bar hears only back-icon taps.
 */
package com.dradalix.baselibrary.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dradalix.baselibrary.R
import com.dradalix.baselibrary.utils.AppTools

/**
 * Describe : 增强版标题栏
 */
class CustomToolBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private var tv: TextView? = null
    private var onClickListener: OnClickListener? = null


    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CustomToolBarView)
        val text = array.getString(R.styleable.CustomToolBarView_toolbarTitle)
        // Falls back to 14 when the attribute is absent; TextView.textSize treats the value as sp.
        val textSize = array.getFloat(R.styleable.CustomToolBarView_toolbarSize, 14f)
        array.recycle()
        tv = TextView(context)
        val layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        tv?.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
        tv?.textSize = 17f
        tv?.text = text
        tv?.textSize = textSize
        tv?.gravity = Gravity.CENTER
        tv?.setSingleLine()
        tv?.ellipsize = TextUtils.TruncateAt.END
        layoutParams.addRule(CENTER_IN_PARENT)
        // Equal 50dp margins on both sides keep the centred title clear of the 30dp-wide back
        // icon; on a density-3 screen this is 150px per side.
        layoutParams.marginStart = (50 * context.resources.displayMetrics.density).toInt()
        layoutParams.marginEnd = (50 * context.resources.displayMetrics.density).toInt()
        addView(tv, layoutParams)
        //添加图片
        val imageView = ImageView(context)
        // The icon box is 30dp by 47dp; with the 10dp padding set below on every side, the image
        // draws in a 10dp by 27dp area.
        val layoutParams1 = LayoutParams(
            AppTools.dp2px(context, 30f).toInt(),
            AppTools.dp2px(context, 47f).toInt()
        )
        // The field is read at click time, so a listener set after construction still takes
        // effect.
        imageView.setOnClickListener { v ->
            if (onClickListener != null) {
                onClickListener?.onClick(v)
            }
        }
        val padding = AppTools.dp2px(context, 10f).toInt() //设置 padding
        imageView.setPadding(padding, padding, padding, padding)
        imageView.setImageResource(R.mipmap.icon_back)
        layoutParams1.addRule(CENTER_VERTICAL)
        addView(imageView, layoutParams1)
    }

    /**
     * The bar itself is not made clickable here; the stored listener fires only from the back
     * icon.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        onClickListener = l
    }

    fun setTitle(title: String) {
        tv!!.text = title
    }
}
