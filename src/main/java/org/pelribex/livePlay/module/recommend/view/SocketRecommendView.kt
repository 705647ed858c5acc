/*
 * Callbacks that RecommendSocket drives: anchor for action frames and liveStatus for typed
 * SocketBean lists. RecommendSocket never calls showOther.
 */
package org.pelribex.livePlay.module.recommend.view

import org.pelribex.livePlay.entity.LiveUser
import org.pelribex.livePlay.entity.SocketBean
import org.pelribex.livePlay.entity.SocketData

interface SocketRecommendView {

    fun anchor(anchor: LiveUser)

    fun liveStatus(type: Int, data: List<SocketBean>?)

    fun showOther(data: SocketData)
}
