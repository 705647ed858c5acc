/*
 * Holds one BallEntity detail alongside three separate nullable lists of RecordBean.
 */
package org.pelribex.livePlay.entity

class RecordListData {
    var detail: BallEntity? = null
    var list: MutableList<RecordBean>? = null //相关推荐
    var more: MutableList<RecordBean>? = null //更多回放
    var record: MutableList<RecordBean>? = null
}
