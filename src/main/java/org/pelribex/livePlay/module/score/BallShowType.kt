/*
 * Named display modes, each paired with a fixed integer code from 0 to 4.
 */
package org.pelribex.livePlay.module.score

enum class BallShowType(val value: Int) {
    All(0),
    Hot(1),
    Random(2),
    Nba(3),
    Empty(4)
}
