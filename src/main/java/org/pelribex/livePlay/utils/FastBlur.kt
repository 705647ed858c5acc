package org.pelribex.livePlay.utils

import android.graphics.Bitmap
import android.widget.ImageView

/**
 * Blurs a bitmap: shrinks it by SCALE, runs a box blur of radius / SCALE twice in each
 * direction, and returns the small result for the ImageView to stretch.
 */
class FastBlur {
    fun fastblur(sentBitmap: Bitmap?, radius: Int, view: ImageView): Bitmap {
        val source = sentBitmap!!
        val w = maxOf(1, source.width / SCALE)
        val h = maxOf(1, source.height / SCALE)
        val bitmap = Bitmap.createScaledBitmap(source, w, h, true).copy(Bitmap.Config.ARGB_8888, true)
        val r = maxOf(1, radius / SCALE)
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        repeat(2) {
            boxBlur(pixels, w, h, r, 1, w)
            boxBlur(pixels, h, w, r, w, 1)
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
        view.scaleType = ImageView.ScaleType.CENTER_CROP
        return bitmap
    }

    /**
     * Averages each pixel with its neighbours within r along one direction: a line has length
     * pixels step apart, and there are count lines, lineStep apart.
     */
    private fun boxBlur(pixels: IntArray, length: Int, count: Int, r: Int, step: Int, lineStep: Int) {
        val line = IntArray(length)
        for (l in 0 until count) {
            val start = l * lineStep
            for (i in 0 until length) line[i] = pixels[start + i * step]
            for (i in 0 until length) {
                var a = 0
                var red = 0
                var g = 0
                var b = 0
                val from = maxOf(0, i - r)
                val to = minOf(length - 1, i + r)
                for (j in from..to) {
                    val p = line[j]
                    a += p ushr 24
                    red += (p shr 16) and 0xff
                    g += (p shr 8) and 0xff
                    b += p and 0xff
                }
                val n = to - from + 1
                pixels[start + i * step] = (a / n shl 24) or (red / n shl 16) or (g / n shl 8) or (b / n)
            }
        }
    }

    companion object {
        private const val SCALE = 8
    }
}
