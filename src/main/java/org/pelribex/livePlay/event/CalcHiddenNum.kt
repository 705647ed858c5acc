/*
 * Event carrying a read-only list of Long values and nothing else.
 */
package org.pelribex.livePlay.event

class CalcHiddenNum(val list: List<Long>)
