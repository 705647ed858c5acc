/*
 * Wraps one message: a type string, an optional SocketBean list, and category defaulting to 1.
 */
package org.pelribex.livePlay.entity

class SocketData {
    var type: String? = null
    var result: MutableList<SocketBean>? = null
    var category: Int = 1
}
