/*
 * Event pairing an Int id with an Int status, both read-only.
 */
package org.pelribex.livePlay.event

class FollowStatusEvent(
    val id: Int,
    val status: Int
)
