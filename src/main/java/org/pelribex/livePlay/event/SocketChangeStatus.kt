/*
 * Marker event with no fields or behaviour beyond its own type.
 */
package org.pelribex.livePlay.event

class SocketChangeStatus
