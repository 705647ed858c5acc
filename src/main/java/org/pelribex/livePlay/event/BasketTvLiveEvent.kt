/*
 * Event wrapping one TextLiveData bean as a read-only property.
 */
package org.pelribex.livePlay.event

import org.pelribex.livePlay.entity.TextLiveData

class BasketTvLiveEvent(val bean: TextLiveData)
