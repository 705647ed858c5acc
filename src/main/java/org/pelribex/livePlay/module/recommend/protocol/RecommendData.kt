/*
 * Carries recommendation results: live entities, date strings and match data, each null until
 * assigned.
 */
package org.pelribex.livePlay.module.recommend.protocol

import org.pelribex.livePlay.entity.LiveEntity
import org.pelribex.livePlay.entity.OrderJsonObject

class RecommendData {

    var list: List<LiveEntity>? = null
    var date_list: MutableList<String>? = null
    var match_list: OrderJsonObject? = null
}
