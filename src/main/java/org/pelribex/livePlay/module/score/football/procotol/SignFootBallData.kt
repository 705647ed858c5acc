/*
 * Holds one shared football match list and derives four lists from it: matches shown for the
 * current display type, started matches, followed matches and matches with TV coverage. Calling
 * attachData or sort, or setting selectType, runs sortData, which clears every derived list,
 * rebuilds them from footFillData, orders them by match_time_int and then runs a callback. The
 * getters hand out the derived lists themselves, so callers see them change on each rebuild.
 * attentionChangeStatus edits the followed list in place between rebuilds.
 */
package org.pelribex.livePlay.module.score.football.procotol

import com.dradalix.baselibrary.comment.loop
import org.pelribex.livePlay.entity.BallEntity
import org.pelribex.livePlay.event.NotifyChangeBallType
import org.pelribex.livePlay.extention.filterLeague
import org.pelribex.livePlay.module.score.BallShowType
import org.greenrobot.eventbus.EventBus

/**
 * The constructor is private, so the companion's lazy instances value is the only way to get the
 * shared object.
 */
class SignFootBallData private constructor() {
    private var footFillData: List<BallEntity>? = null
    var leagueList: List<Long>? = null
    private val startedList: ArrayList<BallEntity> by lazy {
        arrayListOf<BallEntity>()
    }
    private val attentionList: ArrayList<BallEntity> by lazy {
        arrayListOf<BallEntity>()
    }
    private val showList: ArrayList<BallEntity> by lazy {
        arrayListOf<BallEntity>()
    }
    private val liveList: ArrayList<BallEntity> by lazy {
        arrayListOf<BallEntity>()
    }
    private var ballType: BallShowType = BallShowType.Hot;
    /**
     * Orders matches by ascending match_time_int; if the subtraction throws, the pair counts as
     * equal.
     */
    private val compare = Comparator<BallEntity> { o1, o2 ->
        try {
            o1.match_time_int - o2.match_time_int
        } catch (e: Exception) {
            0
        }
    }

    /**
     * The new type is stored first so sortData filters by it; with no data attached, only the type
     * changes and no event is posted.
     */
    var selectType: BallShowType
        get() = ballType
        set(type) {
        ballType = type
        footFillData?.let {
            sortData(it) {
                EventBus.getDefault().post(NotifyChangeBallType(0))
            }
        }
    }

    fun attachData(lists: List<BallEntity>?, function: () -> Unit) {
        footFillData = lists
        sortData(lists, function)
    }

    val attentionNum get() = attentionList.size


    /**
     * Type 0 gives the shown list, 1 the started list, and any other value the followed list.
     * These are the backing lists, not copies.
     */
    fun getShowData(type: Int): List<BallEntity> {
        return when (type) {
            0 -> {
                showList
            }
            1 -> startedList
            else -> {
                //足球关注列表
                attentionList
            }
        }
    }

    val dataResource: List<BallEntity>? get() = footFillData

    fun getLiveData(): ArrayList<BallEntity> = liveList

    fun getBeanById(id: Long): BallEntity? = footFillData?.let { list -> list.loop { it.tournament_id == id } }

    /**
     * Counts matches hidden by the current type, e.g. 50 attached minus 30 shown gives 20. All
     * mode hides nothing, and when no data is attached the !! throws and 0 is returned.
     */
    val hideNum: Int get() {
        return try {
            if (ballType == BallShowType.All) {
                0
            } else {
                footFillData!!.size - showList.size
            }
        } catch (e: Exception) {
            0
        }
    }

    @Synchronized
    fun sort() {
        footFillData?.let {
            sortData(it) {
                EventBus.getDefault().post(NotifyChangeBallType(0))
            }
        }
    }

    @Synchronized
    private fun sortData(lists: List<BallEntity>?, function: () -> Unit) {
        // Clearing first means null input leaves every derived list empty before the early return.
        startedList.clear()
        attentionList.clear()
        showList.clear()
        liveList.clear()
        if (lists == null) {
            return
        }
        // leagueList is only recomputed in Hot mode, so Random mode filters by whatever list was
        // last computed or assigned from outside.
        if (ballType == BallShowType.Hot) {
            leagueList = lists.filterLeague()
        }
        val oneList = arrayListOf<BallEntity>()
        val twoList = arrayListOf<BallEntity>()
        lists.forEach {
            if (it.is_follow == 1) {
                attentionList.add(it)
            }
            if (it.is_tv == 1 && it.state >= 0) {
                liveList.add(it)
            }
            if (ballType == BallShowType.All) {
                sortState(it, oneList, twoList)
            } else {

                if (ballType == BallShowType.Hot) {
                    leagueList?.let { leagueList ->
                        if (leagueList.contains(it.league_id)) {
                            sortState(it, oneList, twoList)
                        }
                    }

                    // In Hot mode with no league list, the fallback is to show level 1 matches.
                    if (leagueList == null && it.level == 1) {
                        sortState(it, oneList, twoList)
                    }
                } else if (ballType == BallShowType.Random) {
                    leagueList?.let { leagueList ->
                        if (leagueList.contains(it.league_id)) {
                            sortState(it, oneList, twoList)
                        }
                    }
                }
            }
        }
        // At this point showList holds only started matches, so the final order is started, then
        // not started, then finished, each ascending by time. For example, a started match at
        // 20:00 comes before an unstarted one at 18:00.
        showList.sortWith(compare)
        twoList.sortWith(compare)
        oneList.sortWith(compare)

        liveList.sortWith(compare)

        showList.addAll(twoList)
        showList.addAll(oneList)

        attentionSort()
        startedList.sortWith(compare)
        function()
    }

    /**
     * 关注列表其它排序规则
     * 比赛开始 （进行中 半全场）按开始时间排前面
     * 比赛未开始 按开始时间正序排列 后面
     * 完场 按开始时间排最后面
     */
    private fun attentionSort() {
        // Groups followed matches by state: positive, zero and negative, and each group is kept in
        // ascending time order.
        val overTime = (attentionList.filter { it.state > 0 }).sortedWith(compare)
        val notStarted = (attentionList.filter { it.state == 0 }).sortedWith(compare)
        val over = (attentionList.filter { it.state < 0 }).sortedWith(compare)
        val endList = overTime + notStarted + over
        attentionList.clear()
        attentionList.addAll(endList)
    }

    /**
     * Started matches go straight into both showList and startedList, while the other two states
     * wait in the temporary lists that sortData appends later.
     */
    private fun sortState(
        it: BallEntity,
        oneList: ArrayList<BallEntity>,
        twoList: ArrayList<BallEntity>
    ) {
        when {
            it.state > 0 -> {
                showList.add(it)
                startedList.add(it)
            }
            it.state == 0 -> {
                twoList.add(it)
            }
            else -> {
                oneList.add(it)
            }
        }
    }

    companion object {
        val instances by lazy {
            SignFootBallData()
        }
    }

    /**
     * Status 0 unfollows, and any other value follows. A match can only be followed if it is in
     * showList, so a match hidden by the current type returns null. The entity's is_follow is
     * changed on the shared object, so footFillData reflects it too.
     */
    fun attentionChangeStatus(id: Long, status: Int): BallEntity? {
        val entity: BallEntity?
        if (status == 0) { //取消关注
            if (attentionList.isEmpty()) {
                return null
            }
            entity = attentionList.loop {
                it.tournament_id == id
            }
            if (entity == null) {
                return null
            }
            entity.is_follow = 0;
            attentionList.remove(entity)
        } else {
            //添加关注
            entity = showList.loop {
                it.tournament_id == id
            }
            if (entity == null) {
                return null
            }
            entity.is_follow = 1;
            attentionList.add(entity)
            // The followed list is re-sorted so the new entry lands in its state group. Removing
            // an entry keeps the existing order.
            attentionSort();
        }
        return entity
    }
}
