/*
 * Builds its two children in code, not from a layout. A title read once from the groupTitle
 * attribute sits at the start, and a single-line message text sits at the end, both centred
 * vertically. Only the message can change later, through setMsgCount.
 */
package com.dradalix.baselibrary.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import com.dradalix.baselibrary.R

/**
 * Describe : 设置项, 左边标题(groupTitle), 右边信息
 */
class ViewMoreGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private val tvMsg = TextView(context)

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ViewMoreGroupView)
        val title = array.getString(R.styleable.ViewMoreGroupView_groupTitle)
        // The typed array is recycled as soon as the title string is read; without the attribute,
        // the title is null.
        array.recycle()
        val tvTitle = TextView(context)
        tvTitle.text = title
        val titleParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        titleParams.addRule(CENTER_VERTICAL)
        titleParams.addRule(ALIGN_PARENT_START)
        addView(tvTitle, titleParams)
        tvMsg.setSingleLine()
        val msgParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        msgParams.addRule(CENTER_VERTICAL)
        msgParams.addRule(ALIGN_PARENT_END)
        addView(tvMsg, msgParams)
    }

    fun setMsgCount(msg: String?) {
        tvMsg.text = msg
    }
}
