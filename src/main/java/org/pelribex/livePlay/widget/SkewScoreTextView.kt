/*
 * Draws a filled parallelogram behind its text, in a color read from styleable index 0 with white
 * as the default. onSizeChanged rebuilds the path for the new size, and onDraw paints it before
 * the text so the text sits on top.
 */
package org.pelribex.livePlay.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.dradalix.baselibrary.utils.AppTools
import org.pelribex.livePlay.R

class SkewScoreTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val path: Path
    private val paint = Paint()
    private var dx = 5f
    private var color = Color.WHITE

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SkewScoreTextView)
        color = typedArray.getColor(0, color)
        typedArray.recycle()
        paint.apply {
            isDither = true
            isAntiAlias = true
            style = Paint.Style.FILL
            // The this@ label is needed because inside apply a bare color would refer to the
            // Paint's own color property.
            color = this@SkewScoreTextView.color
        }
        dx = AppTools.dp2px(context,2f)
        paint.pathEffect = CornerPathEffect(dx)
        path = Path()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        path.reset()
        // dx is 2dp in pixels and serves as both the slant offset and the corner radius. For
        // example, at w=100, h=40 and dx=4 the corners are (4,0), (100,0), (96,40) and (0,40).
        path.moveTo(dx, 0f)
        path.lineTo(w.toFloat(), 0f)
        path.lineTo(w - dx, h.toFloat())
        path.lineTo(0f, h.toFloat())
        path.close()
    }

    override fun onDraw(canvas: Canvas?) {
        canvas?.drawPath(path, paint)
        super.onDraw(canvas)
    }

}
