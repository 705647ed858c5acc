/*
 * Marker event with no fields; only its class identifies it.
 */
package org.pelribex.livePlay.event

class YybChangeEvent
