/*
 * Shows a swipe-refreshable list of odds rows for one match, with a header view that holds max,
 * min and average odds rows for the second tab. The presenter loads data for the tournamentId and
 * type set by bindId and hands it back through showOdds. showOdds refills mData, the list shared
 * with the adapter and with the detail screen route. Tab clicks update currentIndex, which both
 * the adapter's row binding and the header logic read. EventBus updates are forwarded to the
 * presenter, and the EventBus registration made in initData is undone in onDestroy.
 */
package org.pelribex.livePlay.module.ballInfoChild.odds

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.dradalix.baselibrary.base.BaseMvpFrag
import com.dradalix.baselibrary.widget.TransLayout

import org.pelribex.livePlay.R
import org.pelribex.livePlay.core.adapter.BaseAdapterHelper
import org.pelribex.livePlay.core.adapter.QuickAdapter
import org.pelribex.livePlay.core.adapter.showOdds
import org.pelribex.livePlay.entity.BallOddSData
import org.pelribex.livePlay.event.BallInfoOddsUpdateEvent
import org.pelribex.livePlay.impl.BallInfoChange
import org.pelribex.livePlay.impl.OnTabSelected
import org.pelribex.livePlay.injection.component.ballInfo.DaggerOddsFragComponent
import org.pelribex.livePlay.module.ballInfoChild.odds.presenter.OddsPresenter
import org.pelribex.livePlay.module.ballInfoChild.odds.view.OddsView
import org.pelribex.livePlay.widget.ItemOddHeadView
import org.pelribex.livePlay.widget.LinearTabItemView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OddsFrag : BaseMvpFrag<OddsPresenter>(), OddsView, BallInfoChange, OnTabSelected {


    /**
     * Built in initData around mData and headView, so headView must already have been inflated by
     * initView.
     */
    private lateinit var adapter: QuickAdapter<BallOddSData>
    private var tournamentId = 0L
    /**
     * Changed in place rather than replaced, because the adapter and the detail route both hold
     * this same list.
     */
    private val mData by lazy { ArrayList<BallOddSData>() }
    private var type = 1
    private lateinit var headView: View
    /**
     * One-based tab position: tab index 0 gives 1 and tab index 1 gives 2, and only 2 shows the
     * max, min and average header rows.
     */
    private var currentIndex = 1

    override fun injection() {
        DaggerOddsFragComponent.builder()
            .activityComponent(getActivityComponent())
            .build()
            .inject(this)
        presenter.setView(this)
    }

    override fun getLayoutId() = R.layout.frag_odds

    override fun initView() {
        mView!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(requireContext())
        headView = LayoutInflater.from(requireContext())
            .inflate(R.layout.head_odds_view, mView!!.findViewById<RecyclerView>(R.id.recyclerView), false)
    }

    override fun initData() {
        EventBus.getDefault().register(this)
        adapter = object : QuickAdapter<BallOddSData>(requireContext(), R.layout.item_odds, mData, headView) {
            override fun convert(helper: BaseAdapterHelper, item: BallOddSData) {
                helper.showOdds(item, type, currentIndex)
            }

        }
        mView!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // If bindId has not run yet, this request uses the defaults tournamentId 0 and type 1.
        presenter.getOdds(tournamentId, type)

    }

    override fun initEvent() {
        // Opens the detail route with the match, the type, the clicked row's company_id, the
        // current tab and the whole list.
        adapter.setOnItemClickListener { view, i ->
            ARouter.getInstance().build("/ball/oddsDetails")
                .withLong("tournamentId", tournamentId)
                .withInt("type", type)
                .withLong("id", mData[i].company_id)
                .withInt("index", currentIndex)
                .withParcelableArrayList("company", mData)
                .navigation()
        }
        mView!!.findViewById<LinearTabItemView>(R.id.linearTable).setOnChildClickListener(object :
            LinearTabItemView.OnChildClickListener {
            override fun onChildClick(index: Int, view: View) {
                currentIndex = index + 1
                presenter.getChildList(index)
                if (index == 1) {
                    // The header's linearED block is shown only on the second tab (index 1), and
                    // it is refilled from the presenter's max, min and average odds each time that
                    // tab is clicked.
                    if (headView.findViewById<LinearLayout>(R.id.linearED).visibility != View.VISIBLE)
                        headView.findViewById<LinearLayout>(R.id.linearED).visibility = View.VISIBLE
                    headView.findViewById<ItemOddHeadView>(R.id.oddsMax).setData(presenter.getMaxOdds(), type)
                    headView.findViewById<ItemOddHeadView>(R.id.oddsMin).setData(presenter.getMinOdds(), type)
                    headView.findViewById<ItemOddHeadView>(R.id.oddsAverage).setData(presenter.getAverageOdds(), type)
                } else {
                    if (headView.findViewById<LinearLayout>(R.id.linearED).visibility != View.GONE)
                        headView.findViewById<LinearLayout>(R.id.linearED).visibility = View.GONE
                }
            }
        })
        mView!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener(object :
            SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                presenter.getOdds(tournamentId, type)

            }
        })
    }

    override fun showError(any: Any?) {
        // Only stops the refresh indicator; the error value itself is not displayed.
        mView!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false

    }

    override fun bindId(tournamentId: Long, type: Int) {
        // Stored even when no view exists yet, so the first load in initData uses these values.
        this.tournamentId = tournamentId
        this.type = type
        // A tab whose view was made (the view is kept) reloads for the match handed on by changeLive.
        if (mView != null) presenter.getOdds(tournamentId, type)
    }

    override fun showOdds(list: List<BallOddSData>?) {
        // A null list leaves mData empty, which switches the TransLayout to its empty state below.
        mView!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
        mData.clear()
        list?.let {
            mData.addAll(it)
        }
        adapter.notifyDataSetChanged()
        // Refreshes the header stats after new data arrives, matching the second tab as set in
        // onChildClick.
        if (currentIndex == 2) {
            headView.findViewById<ItemOddHeadView>(R.id.oddsMax).setData(presenter.getMaxOdds(), type)
            headView.findViewById<ItemOddHeadView>(R.id.oddsMin).setData(presenter.getMinOdds(), type)
            headView.findViewById<ItemOddHeadView>(R.id.oddsAverage).setData(presenter.getAverageOdds(), type)
        }
        if (mData.isEmpty())
            mView!!.findViewById<TransLayout>(R.id.transLayout).showEmpty()
        else mView!!.findViewById<TransLayout>(R.id.transLayout).showContent()
    }

    /**
     * Delivered on the main thread, so the presenter call runs on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun oddsEvent(event: BallInfoOddsUpdateEvent) {
        presenter.updateOdds(event.data)
    }

    override fun onDestroy() {
        mData.clear()
        super.onDestroy()
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this)
    }

    override fun tabSelected(position: Int) {

    }
}
