/*
 * Smooth-scrolls a RecyclerView so that the target item settles aligned to the list's top edge.
 */
package org.pelribex.livePlay.utils

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class TopSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }
}
