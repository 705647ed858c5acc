package org.pelribex.livePlay.widget.ballInfo

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * 圆角背景标签: draws the spanned text at textSize px in textColor on a rounded bgColor badge
 * (corner radius px), vertically centred on the line, with radius px of padding on each side.
 */
class RoundBackgroundColorSpan(
    private val bgColor: Int,
    private val textColor: Int,
    private val radius: Int,
    private val textSize: Int
) : ReplacementSpan() {

    private fun badgePaint(paint: Paint) = Paint(paint).apply { textSize = this@RoundBackgroundColorSpan.textSize.toFloat() }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        (badgePaint(paint).measureText(text ?: "", start, end) + radius * 4).toInt()

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val badge = badgePaint(paint)
        val metrics = badge.fontMetrics
        val textHeight = metrics.descent - metrics.ascent
        val centre = (top + bottom) / 2f
        badge.color = bgColor
        canvas.drawRoundRect(RectF(x + radius, centre - textHeight / 2, x + getSize(paint, text, start, end, null) - radius, centre + textHeight / 2),
            radius.toFloat(), radius.toFloat(), badge)
        badge.color = textColor
        canvas.drawText(text ?: "", start, end, x + radius * 2, centre - (metrics.ascent + metrics.descent) / 2, badge)
    }
}
