package org.pelribex.livePlay.entity

/**
 * One line of a basketball text live.
 */
class TextLiveData {
    var content: String? = null
    var home_score = 0
    var away_score = 0
    var state = 0
    var last_time: String? = null
}
