/*
 * Draws a horizontal proportion bar. A light grey track fills the whole view, and a green fill
 * covering the fraction rate of the width is painted over it. The fill starts at the left edge by
 * default, or is anchored at the right edge after setReverse. Both setters only store state and
 * schedule a redraw on the next animation frame.
 */
package org.pelribex.livePlay.widget.ballInfo

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 原生绘制，控制比率
 */
class BallRateView @JvmOverloads constructor(
    context : Context,
    attrs : AttributeSet ? = null,
    defAttr : Int = 0
) : View(context,attrs,defAttr){

    /**
     * Built once and reused; onDraw changes only its color between the two rectangles.
     */
    private val paint by lazy {
        Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true
            isDither = true
        }
    }

    // 百分比
    private var rate = 0f
    /**
     * One-way flag: setReverse sets it and nothing here clears it.
     */
    private var isReverse = false

    override fun onDraw(canvas: Canvas?) {
        canvas ?: return

        paint.color = Color.parseColor("#E6E6E6")

        canvas.drawRect(0f,0f,measuredWidth.toFloat(),measuredHeight.toFloat(),paint)

        // rate is used as a fraction of the width: a width of 200 and a rate of 0.3 give a green
        // span from 0 to 60, or from 140 to 200 when reversed. A zero or negative rate leaves only
        // the grey track.
        if (rate > 0){

            paint.color = Color.parseColor("#4CBE51")

            if (!isReverse){
                canvas.drawRect(0f,0f,measuredWidth * rate.toFloat(),
                    measuredHeight.toFloat(),paint)
            }else{
                val fl = (1 - rate) * measuredWidth
                canvas.drawRect(fl,0f,measuredWidth.toFloat(),measuredHeight.toFloat(),paint)
            }

        }
    }

    fun setReverse() {
        isReverse = true
        postInvalidateOnAnimation()
    }

    fun setRate( rate : Float){
        this.rate = rate
        postInvalidateOnAnimation()
    }
}
