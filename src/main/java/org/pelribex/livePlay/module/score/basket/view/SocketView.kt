/*
 * Declares the callbacks for live socket pushes: time ticks, reload requests, and odds, live-state
 * and TV updates, each tagged by type.
 */
package org.pelribex.livePlay.module.score.basket.view

import org.pelribex.livePlay.entity.SocketBean

interface SocketView {

    fun onTime(list: MutableList<SocketBean>?)
    fun reload(type: Int)
    fun updateOdds(type: Int, list: MutableList<SocketBean>?)
    fun updateLive(type: Int,list: MutableList<SocketBean>?,isCancel:Boolean)
    fun updateTv(type: Int, list: SocketBean?)

}
