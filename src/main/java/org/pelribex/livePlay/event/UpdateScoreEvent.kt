/*
 * Event with Int category and type; tournamentId is null unless supplied.
 */
package org.pelribex.livePlay.event

class UpdateScoreEvent(
    val category: Int,

    val type: Int,

    val tournamentId: Long? = null
)
