package org.pelribex.livePlay.widget.discretescrollview.transform

import android.view.View

/**
 * Changes an item by its distance from the centre: 0 centred, -1 or 1 one item away.
 */
interface DiscreteScrollItemTransformer {
    fun transformItem(item: View, position: Float)
}
