/*
 * Event holding an action string and an Int tv id, both read-only.
 */
package org.pelribex.livePlay.event

class AnchorChangeEvent(val action: String, val tvId: Int)
