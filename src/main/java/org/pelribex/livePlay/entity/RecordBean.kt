package org.pelribex.livePlay.entity

/**
 * A replay record; video is its URL.
 */
class RecordBean {
    var title: String? = null
    var video: String? = null
}
