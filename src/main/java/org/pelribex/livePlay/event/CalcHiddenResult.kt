/*
 * Event carrying a single Int count as a read-only value.
 */
package org.pelribex.livePlay.event

class CalcHiddenResult(val count: Int)
