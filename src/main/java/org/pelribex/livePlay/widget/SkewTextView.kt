/*
 * Draws its text with a fixed horizontal skew. The negative value is set on every draw, before
 * super, and leans the glyphs to the right.
 */
package org.pelribex.livePlay.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class SkewTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas?) {
        paint.textSkewX = -0.1f
        super.onDraw(canvas)
    }
}
