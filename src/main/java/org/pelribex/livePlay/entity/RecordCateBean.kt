package org.pelribex.livePlay.entity

/**
 * A category tab: news categories carry type, video categories carry cate.
 */
class RecordCateBean {
    var type: String? = null
    var cate: String? = null
    var name: String? = null
}
