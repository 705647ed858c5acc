/*
 * Receives raw socket message text that BallInfoSocket forwards after dropping pings.
 */
package org.pelribex.livePlay.module.ballInfo.view

interface BallSocketView {
    fun ballData(msg: String)
}
