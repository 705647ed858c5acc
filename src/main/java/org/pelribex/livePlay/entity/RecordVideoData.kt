/*
 * Holds a nullable BallEntity list with integer next and count values.
 */
package org.pelribex.livePlay.entity

class RecordVideoData {
    var list: MutableList<BallEntity>? = null
    var next = 0
    var count = 0
}
