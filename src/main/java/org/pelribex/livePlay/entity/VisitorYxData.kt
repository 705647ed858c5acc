package org.pelribex.livePlay.entity

/**
 * A chat room notification attachment; id 301 is a member entering the room.
 */
class VisitorYxData {
    var id = 0
    var data = Data()

    class Data {
        var opeNick: String? = null
    }
}
