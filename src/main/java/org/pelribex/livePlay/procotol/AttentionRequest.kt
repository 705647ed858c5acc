/*
 * Request body for following a tournament, sent by ScoreServer.attention.
 */
package org.pelribex.livePlay.procotol

data class AttentionRequest(
        val tournament_id:String,
        val is_follow:String
)
