/*
 * A RelativeLayout that is always square: the width spec is passed as both width and height to the
 * parent's measuring, so height follows width and any height from the layout is ignored.
 */
package com.dradalix.baselibrary.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * Describe : 矩形布局, 宽度等于高度
 */
class RectRelativeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

}
