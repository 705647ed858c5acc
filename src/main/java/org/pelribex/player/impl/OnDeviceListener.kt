/*
 * Callbacks that VideoPlayer sends for its scan button and device overlay.
 */
package org.pelribex.player.impl

interface OnDeviceListener {
    fun started()
    fun changeDevice()
    fun stopTv()
}
