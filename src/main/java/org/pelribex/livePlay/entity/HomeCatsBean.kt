package org.pelribex.livePlay.entity

/**
 * A home category tab.
 */
class HomeCatsBean {
    var name: String? = null
    var type_id = 0
}
