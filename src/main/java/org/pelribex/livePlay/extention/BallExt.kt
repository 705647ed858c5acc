/*
 * Returns the distinct league_id values of level-1 entries, in first-seen order.
 */
package org.pelribex.livePlay.extention

import org.pelribex.livePlay.entity.BallEntity

fun List<BallEntity>.filterLeague(): List<Long> {
    return filter { it.level == 1 }
        .map{ it.league_id }
        .distinct()
}
