/*
 * Holds two nullable LiveUser lists and an integer next value defaulting to zero.
 */
package org.pelribex.livePlay.entity

class BallLeagueListData {
    var next = 0
    var list: List<LiveUser>? = null
    var more: List<LiveUser>?=null
}
