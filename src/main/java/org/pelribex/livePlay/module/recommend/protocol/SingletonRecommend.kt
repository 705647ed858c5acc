/*
 * Keeps one shared copy of recommended live entities and builds three views from it by splitting
 * each entry's list on tournament_type: 1, 2, and all other values. setData rebuilds all views
 * together, and getData and getEntityByType then read them by a type code.
 */
package org.pelribex.livePlay.module.recommend.protocol

import com.dradalix.baselibrary.comment.loop
import org.pelribex.livePlay.entity.LiveEntity

class SingletonRecommend private constructor() {

    companion object {
        val instance by lazy { SingletonRecommend() }
    }

    private var allData: List<LiveEntity>? = null

    /**
     * Created lazily and reused, so setData clears these lists rather than replacing them.
     */
    private val footBall by lazy { ArrayList<LiveEntity>() }
    private val baseKet by lazy { ArrayList<LiveEntity>() }
    private val other by lazy { ArrayList<LiveEntity>() }

    fun setData(list: List<LiveEntity>?) {
        allData = list
        footBall.clear()
        baseKet.clear()
        other.clear()
        allData?.forEach {
            // Each source entry adds one entry to every view, even when the filtered list is
            // empty, so the same index means the same date in every view.
            footBall.add(
                LiveEntity(
                    it.date,
                    it.list.filter { it.tournament_type == 1 })
            )
            baseKet.add(
                LiveEntity(
                    it.date,
                    it.list.filter { it.tournament_type == 2 })
            )
            other.add(
                LiveEntity(
                    it.date,
                    it.list.filter { it.tournament_type != 2 && it.tournament_type != 1 })
            )
        }
    }

    fun getData(type: Int): List<LiveEntity>? {
        return when (type) {
            // Type 0 gives the unfiltered list, which may be null, and any code outside 0 to 2
            // falls to the other view.
            0 -> allData
            1 -> footBall
            2 -> baseKet
            else -> other
        }
    }

    fun getEntityByType(type: String? = null, tournamentId: Long): LiveEntity.LiveBean? {
        // A non-empty allData means index 0 exists in every view. Types other than "1" or "2"
        // search allData rather than the other view.
        if (allData.isNullOrEmpty()) return null
        return when {
            "1" == type -> {
                // 足球
                footBall[0].list.loop { it.tournament_id == tournamentId }
            }
            "2" == type -> {
                // 篮球
                baseKet[0].list.loop { it.tournament_id == tournamentId }
            }
            else -> {
                // 其他
                allData!![0].list.loop { it.tournament_id == tournamentId }
            }
        }
    }

}
