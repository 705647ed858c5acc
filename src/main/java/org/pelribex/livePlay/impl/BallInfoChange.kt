/*
 * Contract for receiving a tournament id together with an integer type.
 */
package org.pelribex.livePlay.impl

interface BallInfoChange {
    fun bindId(tournamentId: Long, type: Int)
}
