/*
 * Data class event with one Int type, so equality compares that value.
 */
package org.pelribex.livePlay.event

data class NotifyChangeBallType(val type: Int)
