package org.pelribex.livePlay.entity

/**
 * list stays null until assigned, so readers must null-check before iterating.
 */
class AnalystData {

    // 最新
    var list: List<AnalystDetailsBase>?=null

    // 0 没有下一页了 其他有下一页
    var next = 0
}
