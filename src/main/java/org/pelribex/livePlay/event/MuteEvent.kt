/*
 * Event carrying a read-only list of strings as its only payload.
 */
package org.pelribex.livePlay.event

class MuteEvent(val list: List<String>)
