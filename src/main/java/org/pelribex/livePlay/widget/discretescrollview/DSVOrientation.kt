/*
 * Wraps RecyclerView's orientation constants, which setOrientation hands to the layout manager.
 */
package org.pelribex.livePlay.widget.discretescrollview

import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll direction of a DiscreteScrollView.
 */
enum class DSVOrientation(val value: Int) {
    HORIZONTAL(RecyclerView.HORIZONTAL),
    VERTICAL(RecyclerView.VERTICAL)
}
