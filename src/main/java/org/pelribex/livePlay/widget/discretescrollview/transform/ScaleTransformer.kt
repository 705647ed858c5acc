/*
 * Shrinks items linearly with their distance from the centre; it is built only through Builder,
 * which defaults minScale to 0.8.
 */
package org.pelribex.livePlay.widget.discretescrollview.transform

import android.view.View
import kotlin.math.abs
import kotlin.math.min

/**
 * Scales items from 1 at the centre down to minScale one item away.
 */
class ScaleTransformer private constructor(private val minScale: Float) : DiscreteScrollItemTransformer {

    override fun transformItem(item: View, position: Float) {
        // The distance is clamped at one item: with minScale 0.8, position 0.5 gives 0.9, and 2 or
        // -2 gives 0.8.
        val scale = 1f - (1f - minScale) * min(1f, abs(position))
        item.scaleX = scale
        item.scaleY = scale
    }

    class Builder {
        private var minScale = 0.8f

        fun setMinScale(scale: Float): Builder {
            minScale = scale
            return this
        }

        fun build(): ScaleTransformer = ScaleTransformer(minScale)
    }
}
