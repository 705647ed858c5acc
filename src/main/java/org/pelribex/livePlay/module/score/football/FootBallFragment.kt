/*
 * Shows a football score list in a RecyclerView, filled first from rows stored in the local
 * database and then from the presenter through showList. The presenter's callbacks (showList,
 * attention, attentionNum, showError) update mData, the adapter and the tab bar. mData is the list
 * the adapter is built on, so changing mData changes the adapter's data. EventBus is registered in
 * initData and unregistered in onDestroy, and its events trigger reloads or single-row redraws. A
 * ProgressHelper keeps calling notifyBean while recently entered matches are tracked, so each one
 * is redrawn once its 10 second window has passed.
 */
package org.pelribex.livePlay.module.score.football

import android.os.Message
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.flyco.tablayout.listener.CustomTabEntity
import com.dradalix.baselibrary.base.BaseMvpFrag
import com.dradalix.baselibrary.comment.loop
import com.dradalix.user.event.LanguageChangeEvent
import kotlinx.android.synthetic.main.frag_score_ball_info.view.*
import org.pelribex.livePlay.R
import org.pelribex.livePlay.core.adapter.BaseAdapterHelper
import org.pelribex.livePlay.core.adapter.QuickAdapter
import org.pelribex.livePlay.core.adapter.showFoot
import org.pelribex.livePlay.database.sqlite.DataBase
import org.pelribex.livePlay.entity.BallEntity
import org.pelribex.livePlay.entity.CommonTabEntity
import org.pelribex.livePlay.event.NotifyChangeBallType
import org.pelribex.livePlay.event.UpdateScoreEvent
import org.pelribex.livePlay.impl.OnTabListenAdapter
import org.pelribex.livePlay.injection.component.DaggerFootScoreComponent
import org.pelribex.livePlay.module.score.football.presenter.FootScorePresenter
import org.pelribex.livePlay.module.score.football.procotol.SignFootBallData
import org.pelribex.livePlay.module.score.football.view.FootScoreView
import org.pelribex.livePlay.utils.ProgressHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 足球模块
 */
class FootBallFragment : BaseMvpFrag<FootScorePresenter>(), FootScoreView {
    /**
     * Index of the selected tab, passed to presenter.getData. Tab 3 is the followed tab that
     * attention checks. It is never set to 2, because that tab opens another screen instead.
     */
    private var current: Int = 0

    private var firstVisiblePosition = 0

    private var lastVisiblePosition = 0

    /**
     * The same list object is given to the adapter, so after clear or addAll the adapter must be
     * notified.
     */
    val mData by lazy { arrayListOf<BallEntity>() }

    private lateinit var adapter: QuickAdapter<BallEntity>

    /**
     * Each message redraws tracked rows through notifyBean. start is only called from convert,
     * which runs after initData has assigned the lateinit adapter.
     */
    val handler = object : ProgressHelper(500) {
        override fun handleMessage(msg: Message) {
            adapter.notifyBean()
        }
    }

    override fun injection() {
        DaggerFootScoreComponent
                .builder()
                .activityComponent(activityComponent)
                .build()
                .inject(this)
        presenter.setView(this)
    }

    override fun initView() {
        mView!!.recyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
        }

    }

    override fun getLayoutId(): Int = R.layout.frag_score_ball_info

    override fun initData() {
        val dao = DataBase.getInstances(activity!!).ballDao
        // getBalls may return null, in which case the cached list stays empty until the presenter
        // answers.
        dao.getBalls(1)?.let {
            mData.addAll(it)
        }
        EventBus.getDefault().register(this)
        // The order of these tabs fixes the indexes used elsewhere: 2 opens the schedule screen
        // and 3 carries the follow badge.
        mView!!.ctlCommonTab.setTabData(
            arrayListOf<CustomTabEntity>(
                CommonTabEntity("全部", 0, 0),
                CommonTabEntity("进行中", 0, 0),
                CommonTabEntity("赛程", 0, 0),
                CommonTabEntity("关注", 0, 0)
            )
        )
        adapter = object : QuickAdapter<BallEntity>(
            activity,
            R.layout.item_game_score_football,
            mData
        ) {
            // array holds at most one entry per tournament_id for matches still inside their 10
            // second window. helpers keeps every holder ever bound, so updateItem can find the
            // holder that shows an item.
            val array = arrayListOf<BallEntity>()
            val helpers = arrayListOf<BaseAdapterHelper>()
            override fun convert(helper: BaseAdapterHelper, item: BallEntity) {
                helper.showFoot(requireContext(), item)
                // Example: state -1 or above 0 and ballEnterTime = now − 4000, so ballEnterTime +
                // 10000 is still in the future. If no tracked entry has the same tournament_id,
                // the item is tracked and the timer started.
                if ((item.state == -1 || item.state > 0)
                    && item.ballEnterTime + 10000 > System.currentTimeMillis()
                    && array.loop { it.tournament_id == item.tournament_id } == null
                ) {
                    array.add(item)
                    handler.start()
                }
                // The listener is set again on every bind. The presenter's result comes back
                // through attention(), which updates the list.
                helper.getView(R.id.ivCollection).setOnClickListener {
                    mView!!.transLayout.showProgress()
                    presenter.attention(item)
                }
                // 加入观察者引用，方便数据更新
                if (!helpers.contains(helper)) {
                    helpers.add(helper)
                }
            }

            // A holder is redrawn only when the tag on its viewBackground equals item.toString().
            // Any exception ends the whole pass silently.
            override fun updateItem(item: BallEntity) {
                try {
                    helpers.forEach {
                        if (it.getView(R.id.viewBackground).tag.toString() ==
                            item.toString()
                        ) {
                            it.showFoot(requireContext(), item)
                        }
                    }
                } catch (e: Exception) {
                }
            }

            override fun emptyList() {
                handler.stop()
                array.clear()
            }

            // Trace: an item entered at t0 is skipped on each tick before t0 + 10000. On the first
            // tick at or after that time it is redrawn if mData still holds it, then it is dropped
            // by removeAll. When nothing is left, the timer stops.
            override fun notifyBean() {
                array.forEach {
                    //判断是否在数据范围内
                    if (it.state == -1 || it.state > 0) {
                        //未满10秒不刷新
                        if (it.ballEnterTime + 10000 > System.currentTimeMillis())
                            return@forEach
                        if (mData.contains(it)) {
                            this@FootBallFragment.adapter.updateItem(it)
                        }
                    }
                }
                array.removeAll(array.filter { it.ballEnterTime + 10000 <= System.currentTimeMillis() })
                if (array.size == 0)
                    handler.stop()
            }

        }
        mView!!.recyclerView.adapter = adapter
        presenter.getFootList()
    }

    override fun initEvent() {
        // position indexes mData directly, which relies on mData matching what the adapter shows.
        adapter.setOnItemClickListener { _, position ->
            ARouter.getInstance().build("/ball/ballInfo")
                .withInt("type", 1)
                .withLong("id", mData[position].tournament_id)
                .navigation()
        }
        mView!!.ctlCommonTab.setOnTabSelectListener(object : OnTabListenAdapter() {
            override fun onTabSelect(position: Int) {
                // The schedule tab only navigates. The selection is put back to current so the
                // highlighted tab still matches the loaded data.
                if (position == 2) {
                    this@FootBallFragment.mView!!.ctlCommonTab.currentTab =
                        current
                    ARouter.getInstance().build("/schedule/foot").navigation()
                    return
                }
                current = position
                presenter.getData(current)
            }
        })
        // Pull to refresh reloads the full list, not the current tab. The spinner is cleared in
        // showList or showError.
        mView!!.swipeRefresh.setOnRefreshListener {
            presenter.getFootList()
        }
        mView!!.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    try {
                        val p = (recyclerView.layoutManager as LinearLayoutManager)
                        firstVisiblePosition = p.findFirstCompletelyVisibleItemPosition()
                        lastVisiblePosition = p.findLastCompletelyVisibleItemPosition()
                    } catch (e: Exception) {
                    }
                }
            }
        })
    }

    /**
     * Contents are replaced in place, because the adapter holds this same list.
     */
    override fun showList(list: List<BallEntity>) {
        mView!!.swipeRefresh.isRefreshing = false
        mData.clear()
        mData.addAll(list)
        adapter.notifyDataSetChanged()
        if (mData.isEmpty()) {
            mView!!.transLayout.showEmpty()
        } else {
            mView!!.transLayout.showContent()
        }
    }

    /**
     * Callers skip single-row redraws unless the list is at rest.
     */
    private fun getScrollState(): Boolean =
        mView!!.recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE

    /**
     * index is read before removal, so notifyItemRemoved gets the row's old position. On the
     * followed tab, a bean that is no longer followed (is_follow 0) leaves the list. On other tabs
     * the row is only redrawn.
     */
    override fun attention(bean: BallEntity) {
        // 在关注tab下取消关注时，从集合中将数据移除
        val index = mData.indexOf(bean)
        if (current == 3) {
            if (bean.is_follow == 0 && index >= 0) {
                mData.remove(bean)
                adapter.notifyItemRemoved(index)
            }
        } else if (index >= 0) { // 否则更新该条数据
            adapter.updateItem(bean)
        }
        if (mData.isEmpty()) {
            mView!!.transLayout.showEmpty()
        } else {
            mView!!.transLayout.showContent()
        }
    }

    /**
     * Badge index 3 is the followed tab.
     */
    override fun attentionNum(count: Int) {
        if (count > 0) {
            mView!!.ctlCommonTab.showMsg(3, count)
        } else {
            mView!!.ctlCommonTab.hideMsg(3)
        }
    }

    override fun showContent(param: Any?) {
        mView!!.transLayout.showContent()
    }

    /**
     * The content page is shown rather than an error page. Only String params become a toast.
     */
    override fun showError(param: Any?) {
        mView!!.transLayout.showContent()
        mView!!.swipeRefresh.isRefreshing = false
        if (param is String) {
            showToast(param)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResourceDataChange(event: NotifyChangeBallType) {
        if (event.type == 0) {
            presenter.getData(current)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateTournamentEvent(event: UpdateScoreEvent) {
        // Only category 1 is handled. Type 3 reloads everything and type 5 sorts the shared
        // SignFootBallData. Any other type redraws the matching tournament, but only while the
        // list is idle, so updates that arrive during a scroll are dropped.
        if (event.category == 1) {
            when (event.type) {
                3 -> presenter.getFootList()
                5 -> SignFootBallData.instances.sort()
                else -> if (getScrollState()) mData.loop { it.tournament_id == event.tournamentId }
                    ?.let { adapter.updateItem(it) }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeLanguage(event: LanguageChangeEvent) {
        try {
            // Rebinds every row for the new language. Exceptions are swallowed, including the one
            // Kotlin throws if the lateinit adapter is not yet assigned.
            adapter.notifyDataSetChanged()
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this)
    }

}
