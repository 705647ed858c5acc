/*
 * Draws three white rounded bars as a continuously moving live indicator. Each bar is 2dp wide, in
 * a view five bar widths wide. Every frame computes each bar's top as the absolute value of
 * maxHeight times a sine of the shared phase currentDy plus its own offset of 15, 30 or 45. It
 * draws each bar from that top down to the bottom, then schedules the next frame and advances the
 * phase, so drawing repeats every animation frame.
 */
package org.pelribex.livePlay.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.sin

class AnchorLiveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {
    private var lineWidth = 0f
    private var maxHeight = 0f
    private var currentDy = 0f

    private val paint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.FILL
        isDither = true
        isAntiAlias = true
    }

    init {
        val dm = context.resources.displayMetrics
        // Bar width in pixels is 2dp. For example, at density 3 it is 6px.
        lineWidth = (dm.density) * 2
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Five bar widths give bar, gap, bar, gap, bar. At 6px bars this is 30.5, truncated to
        // 30px. The height takes the spec size in any mode.
        setMeasuredDimension(
            (lineWidth * 5 + 0.5F).toInt(),
            MeasureSpec.getSize(heightMeasureSpec)
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The bar tops stay within the upper three quarters of the view. For example, at h = 40
        // the maxHeight is 30, so every bar stays at least 10px tall.
        maxHeight = (h / 4F) * 3
    }

    override fun onDraw(canvas: Canvas) {
        /**
         * 描绘Y轴的值
         * 表达式的值
         */

        val startTop = Math.abs(maxHeight * sin(Math.toDegrees((currentDy + 15.0) % 90)).toFloat())
        // The left bar spans x from 0 to lineWidth. The right bar spans 4 to 5 widths, and the
        // middle bar spans 2 to 3 widths.
        canvas.drawRoundRect(
            0f,
            startTop,
            lineWidth,
            measuredHeight.toFloat(),
            5f,
            5f,
            paint
        )

        val rightStartTop = Math.abs(
            maxHeight * sin(
                Math.toDegrees((currentDy + 45.0) % 90)
            ).toFloat()
        )
        canvas.drawRoundRect(
            4 * lineWidth,
            rightStartTop,
            5 * lineWidth,
            measuredHeight.toFloat(),
            5f,
            5f,
            paint
        )

        val middleStartTop = Math.abs(
            maxHeight * sin(
                Math.toDegrees((currentDy + 30.0) % 90)
            ).toFloat()
        )
        canvas.drawRoundRect(
            2 * lineWidth,
            middleStartTop,
            3 * lineWidth,
            measuredHeight.toFloat(),
            5f,
            5f,
            paint
        )

        // This requests the next frame before the phase moves on. The small step keeps the motion
        // gradual.
        postInvalidateOnAnimation()
        currentDy += 0.0006f
    }
}
