package org.pelribex.livePlay.entity

/**
 * A news item; detail is the URL of its page.
 */
class NewsBean {
    var id = 0
    var title: String? = null
    var face: String? = null
    var ctime = 0
    var detail: String? = null
}
