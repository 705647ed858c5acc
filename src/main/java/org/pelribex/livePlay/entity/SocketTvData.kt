package org.pelribex.livePlay.entity

/**
 * A "tv" socket frame, whose result is one object.
 */
class SocketTvData {
    var result: SocketBean? = null
}
