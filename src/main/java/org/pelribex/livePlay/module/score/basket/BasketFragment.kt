/*
 * Shows a basketball score list in a RecyclerView fed by a presenter, with four tabs,
 * pull-to-refresh and a follow toggle on each row. initData registers with EventBus, sets the
 * tabs, builds the adapter over mData and requests the list. initEvent then attaches listeners to
 * that adapter, and since adapter is lateinit, every method that touches it needs initData to have
 * run. The presenter answers through showList, updateItem, attention, attentionNum and showError,
 * while EventBus events trigger reloads, re-sorts or single-row refreshes. mData is the list the
 * adapter reads, and current is the selected tab index used by the reloads and the follow logic.
 */
package org.pelribex.livePlay.module.score.basket

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.dradalix.baselibrary.base.BaseMvpFrag
import com.dradalix.baselibrary.comment.loop
import com.dradalix.user.event.LanguageChangeEvent
import kotlinx.android.synthetic.main.frag_score_ball_info.view.*
import org.pelribex.livePlay.R
import org.pelribex.livePlay.core.adapter.BaseAdapterHelper
import org.pelribex.livePlay.core.adapter.BaseQuickAdapter
import org.pelribex.livePlay.core.adapter.QuickAdapter
import org.pelribex.livePlay.core.adapter.showBasket
import org.pelribex.livePlay.entity.BallEntity
import org.pelribex.livePlay.entity.CommonTabEntity
import org.pelribex.livePlay.event.NotifyChangeBallType
import org.pelribex.livePlay.event.UpdateScoreEvent
import org.pelribex.livePlay.injection.component.DaggerBasketScoreComponent
import org.pelribex.livePlay.module.score.BallShowType
import org.pelribex.livePlay.module.score.basket.presenter.BasketBallPresenter
import org.pelribex.livePlay.module.score.basket.procotol.SignBasketBallData
import org.pelribex.livePlay.module.score.basket.view.BasketBallView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BasketFragment :
    BaseMvpFrag<BasketBallPresenter>(), BasketBallView {

    /**
     * Builds the Dagger component with the activity component, injects this fragment, then hands
     * the presenter this fragment as its view.
     */
    override fun injection() {
        DaggerBasketScoreComponent.builder()
            .activityComponent(activityComponent)
            .build()
            .inject(this)
        presenter.setView(this)
    }

    /**
     * Index of the last selected tab other than 2. It is passed to presenter.getData, and the
     * value 3 makes attention remove unfollowed rows.
     */
    private var current = 0

    /**
     * The same list instance the adapter was built with. showList clears and refills it rather
     * than replacing it, so the adapter keeps seeing the current data.
     */
    private val mData: ArrayList<BallEntity> by lazy {
        arrayListOf<BallEntity>()
    }

    override fun initView() {
        mView!!.recyclerView.layoutManager = LinearLayoutManager(activity)
        mView!!.ivSelector.visibility = View.VISIBLE
    }

    private lateinit var adapter: QuickAdapter<BallEntity>
    override fun initData() {
        EventBus.getDefault().register(this)
        mView!!.ctlCommonTab.setTabData(
            arrayListOf<CustomTabEntity>(
                CommonTabEntity("全部", 0, 0),
                CommonTabEntity("进行中", 0, 0),
                CommonTabEntity("赛程", 0, 0),
                CommonTabEntity("关注", 0, 0)
            )
        )
        // Each row is bound by showBasket. Tapping ivCollection shows a progress state and asks
        // the presenter to toggle following; attention() later clears that state.
        adapter = object : QuickAdapter<BallEntity>(
            activity,
            R.layout.item_game_score,
            mData
        ) {
            override fun convert(helper: BaseAdapterHelper, item: BallEntity) {
                helper.showBasket(item, requireContext())
                helper.getView(R.id.ivCollection).setOnClickListener {
                    mView!!.transLayout.showProgress()
                    presenter.attention(item)
                }
            }
        }
        mView!!.recyclerView.adapter = adapter
        presenter.getBasketList()
    }

    override fun initEvent() {
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // position indexes mData directly, so the tapped row's tournament_id is sent along
                // with type 2.
                ARouter.getInstance().build("/ball/ballInfo")
                    .withInt("type", 2)
                    .withLong("id", mData[position].tournament_id)
                    .navigation()
            }

        })
        mView!!.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                presenter.getBasketList()
            }
        })
        mView!!.ctlCommonTab.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                if (position == 2) {
                    // The schedule tab opens its own screen; keep the previous tab selected
                    ARouter.getInstance().build("/schedule/basket")
                        .navigation()
                    // Restores the highlight to the previous tab. For example, from tab 1, tapping
                    // tab 2 opens the schedule screen and tab 1 stays selected.
                    mView!!.ctlCommonTab.currentTab = current
                } else {
                    current = position
                    // Stores the tab before reloading so later attention calls and
                    // NotifyChangeBallType reloads use the same index.
                    presenter.getData(current)
                }
            }

            override fun onTabReselect(position: Int) {

            }
        })
        // Toggles the filter; the label shows the option that a tap switches to
        mView!!.ivSelector.setOnClickListener {
            // Only flips the shared selectType on the singleton. Nothing here reloads or redraws
            // the list.
            if (SignBasketBallData.instances.selectType == BallShowType.All) {
                SignBasketBallData.instances.selectType = BallShowType.Nba
                mView!!.ivSelector.text = "全部"
            } else {
                SignBasketBallData.instances.selectType = BallShowType.All
                mView!!.ivSelector.text = "NBA"
            }
        }

        mView!!.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    try {
                        // Records the fully visible range whenever scrolling stops. A failure here
                        // is swallowed and leaves the old values.
                        firstVisiblePosition =
                            (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                        lastVisiblePosition =
                            (recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                    } catch (e: Exception) {
                    }
                }

            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_score_ball_info
    }

    override fun showContent(any: Any?) {
        mView!!.transLayout.showContent()
    }

    /**
     * Stops the refresh spinner and replaces the contents. A null list is treated like an empty
     * one and shows the empty state.
     */
    override fun showList(list: List<BallEntity>?) {
        mView!!.swipeRefresh.isRefreshing = false
        mData.clear()
        list?.let {
            mData.addAll(it)
        }
        adapter.notifyDataSetChanged()
        if (mData.isNotEmpty()) {
            mView!!.transLayout.showContent()
        } else {
            mView!!.transLayout.showEmpty()
        }
    }

    private fun getScrollState(): Boolean {
        return mView!!.recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE
    }

    /**
     * Does nothing while the list is scrolling. Otherwise it looks up the entry with this
     * tournament_id via loop on the UI thread and re-measures the fully visible range. For
     * example, if rows 3 to 7 are fully visible, a match at row 5 is redrawn and one at row 8 is
     * not.
     */
    override fun updateItem(tournamentId: Long) {
        if (getScrollState()) {
            requireActivity().runOnUiThread {
                mData.loop { it.tournament_id == tournamentId }?.let {
                    val position = mData.indexOf(it)
                    val manager = mView!!.recyclerView.layoutManager as LinearLayoutManager
                    firstVisiblePosition = manager.findFirstCompletelyVisibleItemPosition()
                    lastVisiblePosition = manager.findLastCompletelyVisibleItemPosition()
                    // Only refresh rows that are fully on screen
                    if (firstVisiblePosition <= position && lastVisiblePosition >= position) {
                        adapter.notifyItemChanged(position)
                    }
                }
            }

        }

    }

    /**
     * Always clears the progress state started by the follow tap. On tab 3, an entry whose
     * is_follow is now 0 is removed with an animation; on other tabs the row is only rebound.
     * indexOf is taken before removal so the notify position is correct.
     */
    override fun attention(bean: BallEntity) {
        mView!!.transLayout.showContent()
        val indexOf = mData.indexOf(bean)
        if (current == 3) {
            if (bean.is_follow == 0 && indexOf >= 0) {
                mData.remove(bean)
                adapter.notifyItemRemoved(indexOf)
            }
        } else {
            if (indexOf >= 0) adapter.notifyItemChanged(indexOf)
        }
        if (mData.isEmpty()) {
            mView!!.transLayout.showEmpty()
        }
    }


    /**
     * Shows count as a badge on tab 3, or hides the badge when count is zero or negative.
     */
    override fun attentionNum(count: Int) {
        if (count > 0) {
            mView!!.ctlCommonTab.showMsg(3, count)
        } else {
            mView!!.ctlCommonTab.hideMsg(3)
        }
    }

    /**
     * Stops the spinner and clears any progress state. Only String payloads are shown as a toast.
     */
    override fun showError(any: Any?) {
        mView!!.swipeRefresh.isRefreshing = false
        mView!!.transLayout.showContent()
        if (any is String) {
            showToast(any)
        }
    }

    /**
     * Written by the scroll listener and by updateItem. They are read only in updateItem, which
     * overwrites them just before the check.
     */
    var firstVisiblePosition = 0
    var lastVisiblePosition = 0

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResourceDataChange(event: NotifyChangeBallType) {
        // Type 1 reloads the currently selected tab; other types are ignored.
        if (event.type == 1) {
            presenter.getData(current)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateTournamentEvent(event: UpdateScoreEvent) {
        // Only category 2 is handled. Type 5 re-sorts the singleton without notifying the adapter
        // here, and type 3 refetches the whole list. Any other type redraws one matching row, and
        // only when the list is idle; this runs on the main thread, so no runOnUiThread is needed.
        if (event.category == 2) {
            if (event.type == 5) {
                SignBasketBallData.instances.sort()
            } else if (event.type == 3) {
                presenter.getBasketList()
            } else {
                if (getScrollState()) {
                    mData.loop { it.tournament_id == event.tournamentId }?.let {
                        val position = mData.indexOf(it)
                        adapter.notifyItemChanged(position)
                    }
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeLanguage(event: LanguageChangeEvent) {
        try {
            // Rebinds every row so their text follows the new language. A failure is swallowed,
            // for example if this event arrives before the lateinit adapter is assigned.
            adapter.notifyDataSetChanged()
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initData so events stop reaching this fragment.
        EventBus.getDefault().unregister(this)
    }
}
