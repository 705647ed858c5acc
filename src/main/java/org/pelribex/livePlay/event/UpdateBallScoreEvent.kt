/*
 * Event for one tournament id; both scores default to -1 when omitted.
 */
package org.pelribex.livePlay.event

class UpdateBallScoreEvent(
    val tournamentId: Long,
    val homeScore: Int = -1,
    val awayScore: Int = -1
)
