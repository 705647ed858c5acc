/*
 * Keeps one shared copy of the latest basketball match list and splits it into ready-to-show lists
 * for the current filter type. Calling attachData, setting selectType or calling sort rebuilds
 * every list through sortData, which sorts each match by follow flag, TV flag, filter and state,
 * then orders the lists by start time. getShowData and getLiveData return the held list objects,
 * so callers see later rebuilds and follow changes in place. attentionChangeStatus edits the
 * followed list directly between rebuilds.
 */
package org.pelribex.livePlay.module.score.basket.procotol

import com.dradalix.baselibrary.comment.loop
import org.pelribex.livePlay.entity.BallEntity
import org.pelribex.livePlay.event.NotifyChangeBallType
import org.pelribex.livePlay.module.score.BallShowType
import org.greenrobot.eventbus.EventBus

class SignBasketBallData private constructor() {

    companion object {
        /**
         * The synchronized lazy block builds the single instance once, even when several threads
         * ask for it at the same time.
         */
        val instances by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            SignBasketBallData()
        }
    }


    var leagueList: List<Long>? = null
    private var basketFillData: List<BallEntity>? = null

    // 联赛数据筛选
    private val startedList by lazy { arrayListOf<BallEntity>() }
    private val attentionList by lazy { arrayListOf<BallEntity>() }
    private val showList by lazy { arrayListOf<BallEntity>() }
    private val liveList by lazy { arrayListOf<BallEntity>() }

    // 按开赛时间排序
    private val compare: Comparator<BallEntity> = Comparator { p0, p1 ->
        try {
            (p0.start_time_int - p1.start_time_int).toInt()
        } catch (e: Exception) {
            0
        }
    }


    // 当前筛选类型
    private var ballType = BallShowType.All

    var selectType: BallShowType
        get() = ballType
        set(value) {
            ballType = value
            // Choosing Nba sets leagueList to league 1, and it stays that way after a later switch
            // to Hot or Random.
            if (ballType == BallShowType.Nba) {
                leagueList = arrayListOf(1L)

            }
            // Lists are rebuilt only if data has been attached; the rebuild then posts
            // NotifyChangeBallType(1).
            basketFillData?.let {
                sortData(it) {
                    EventBus.getDefault().post(NotifyChangeBallType(1))
                }
            }
        }


    // 数据筛选方法
    fun attachData(lists: List<BallEntity>?, function: () -> Unit) {
        this.basketFillData = lists
        sortData(lists, function)
    }

    val dataResource get() = basketFillData
    fun getLiveData() = liveList
    /**
     * Type 0 gives the filtered list, 1 gives the started matches, and any other value gives the
     * followed matches.
     */
    fun getShowData(type: Int): List<BallEntity> = when (type) {
        0 -> showList
        1 -> startedList
        else -> attentionList
    }

    fun attentionChangeStatus(id: Long, status: Int): BallEntity? {
        when (status) {
            // Status 0 unfollows: the match is looked up in the followed list, its flag is cleared
            // and it is removed.
            0 -> {
                if (attentionList.isNullOrEmpty()) return null
                val ball =
                    attentionList.loop { it.tournament_id == id } ?: return null
                ball.is_follow = 0
                attentionList.remove(ball)
                return ball
            }
            else -> {
                // Any other status follows: the match is looked up only in the filtered list, so a
                // match hidden by the filter returns null.
                val ball =
                    showList.loop { it.tournament_id == id } ?: return null
                ball.is_follow = 1
                attentionList.add(ball)
                // 重新进行排序
                attentionSort()
                return ball
            }
        }
    }


    /**
     * 关注的赛事数量
     */
    val attentionNum get() = attentionList.size

    /**
     * 被筛选隐藏的赛事数量
     */
    val hideNum get() = try {
        // With 40 attached matches and 12 shown, 28 are hidden. If no data is attached, the !!
        // throws and the catch returns 0.
        if (ballType == BallShowType.All) 0 else basketFillData!!.size - showList.size
    } catch (e: Exception) {
        0
    }


    /**
     * 根据赛事id获取对应数据
     */
    fun getBeanById(tournamentId: Long): BallEntity? {
        return basketFillData?.let { it.loop { ball -> ball.tournament_id == tournamentId } }
    }

    fun sort() {
        basketFillData?.let {
            sortData(it) {
                EventBus.getDefault().post(NotifyChangeBallType(1))
            }
        }
    }

    private fun sortData(lists: List<BallEntity>?, function: () -> Unit) {
        startedList.clear()
        attentionList.clear()
        showList.clear()
        liveList.clear()
        // For a null list, all four lists stay empty and the callback is never called.
        if (lists != null) {
            val ends = arrayListOf<BallEntity>()
            val waits = arrayListOf<BallEntity>()

            lists.forEach {
                if (it.is_follow == 1) {
                    attentionList.add(it)
                }
                // A match is live when is_tv is 1 and its state is not below zero, whatever the
                // filter.
                if (it.is_tv == 1 && it.state >= 0) {
                    liveList.add(it)
                }
                if (ballType == BallShowType.All) {
                    sortState(it, ends, waits)
                } else if (ballType == BallShowType.Hot) {
                    val ids = leagueList
                    if (ids?.contains(it.league_id) == true) {
                        sortState(it, ends, waits)
                    }
                    // Hot shows the leagues in leagueList if it is set, or else level-1 matches.
                    // Only one of the two checks can pass.
                    if (ids == null && it.level == 1) {
                        sortState(it, ends, waits)
                    }
                } else if (ballType == BallShowType.Random) {
                    val ids = leagueList
                    if (ids?.contains(it.league_id) == true) {
                        sortState(it, ends, waits)
                    }
                } else if (ballType == BallShowType.Nba) {
                    if (it.league_id == 1L) {
                        sortState(it, ends, waits)
                    }
                }
            }
            // Here showList holds only started matches. Adding the sorted waiting matches and then
            // the ended ones gives started, waiting, ended.
            showList.sortWith(compare)
            waits.sortWith(compare)
            ends.sortWith(compare)
            liveList.sortWith(compare)

            showList.addAll(waits)
            showList.addAll(ends)

            attentionSort()
            startedList.sortWith(compare)
            function.invoke()
        }
    }

    private fun attentionSort() {
        // Followed matches are grouped as started, waiting, then ended, and each group is ordered
        // by start time.
        val started = attentionList.filter {
            it.state > 0
        }.sortedWith(compare)
        val wait = attentionList.filter {
            it.state == 0
        }.sortedWith(compare)
        val other = attentionList.filter {
            it.state < 0
        }.sortedWith(compare)
        val result = started + wait + other
        attentionList.clear()
        attentionList.addAll(result)
    }


    private fun sortState(
        it: BallEntity,
        ends: ArrayList<BallEntity>,
        waits: ArrayList<BallEntity>
    ) {
        // A started match goes into both the filtered list and the started list.
        if (it.state > 0) {
            showList.add(it)
            startedList.add(it)
        } else if (it.state == 0) {
            waits.add(it)
        } else {
            ends.add(it)
        }
    }
}
