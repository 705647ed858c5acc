/*
 * Single-method callback that passes a tab position to its implementer.
 */
package org.pelribex.livePlay.impl

interface OnTabSelected {
    fun tabSelected(position: Int)
}
