/*
 * Event wrapping one SocketOddsData instance as a read-only property.
 */
package org.pelribex.livePlay.event

import org.pelribex.livePlay.entity.SocketOddsData

class BallInfoOddsUpdateEvent(val data: SocketOddsData)
