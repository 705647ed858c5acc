/*
 * Immutable pair of a tournament id and an integer type, fixed at construction.
 */
package org.pelribex.livePlay.entity

class BallStateEvent(val tournamentId: Long, val type: Int)
