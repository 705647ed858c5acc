/*
 * A View whose measured width is whatever the parent offers and whose height defaults to the
 * status bar height, so it can pad content beneath a translucent status bar.
 */
package com.dradalix.baselibrary.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.dradalix.baselibrary.utils.AppTools

/**
 * Describe : 状态栏高度的View
 */
class StatusBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), measureHeight(heightMeasureSpec))
    }

    private fun measureHeight(measureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        var specSize = MeasureSpec.getSize(measureSpec)
        // With AT_MOST or UNSPECIFIED, as from wrap_content, the status bar height replaces the
        // spec size; an exact height from the layout is kept as given.
        if (specMode != MeasureSpec.EXACTLY) {
            specSize = AppTools.getStatusBarHeight(context)
        }
        return specSize
    }

}
