package org.pelribex.livePlay.entity

/**
 * One chat line: type 0 someone else's message, 1 the user's own, 2 a join notice;
 * lv is the sender's level.
 */
class BaseChatBean {
    var id = 0L
    var fromId: String? = null
    var name: String? = null
    var content: String? = null
    var lv: String? = null
    var type = 0
}
