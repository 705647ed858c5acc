/*
 * Shows a day-by-day match schedule: a row of thirteen date tabs centred on today, a list of
 * matches for the chosen date, and a league filter screen opened for a result. Date changes,
 * pull-to-refresh and filter results all go to FootSchedulePresenter, which answers through
 * resultList or showError. resultList refills mData and redraws the adapter. currentDate and
 * filterArrays are the shared state: tab selection and refresh clear the filter, and
 * onActivityResult records it. EventBus is registered in initView and unregistered in onDestroy,
 * and in between it answers hidden-count requests and language changes.
 */
package org.pelribex.livePlay.module.score.matchSchedule

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.dradalix.baselibrary.base.BaseMvpAct
import com.dradalix.baselibrary.utils.AppTools
import com.dradalix.user.event.LanguageChangeEvent

import kotlinx.android.synthetic.main.activity_match_schedule.*

import org.pelribex.livePlay.R
import org.pelribex.livePlay.core.adapter.BaseAdapterHelper
import org.pelribex.livePlay.core.adapter.BaseQuickAdapter
import org.pelribex.livePlay.core.adapter.QuickAdapter
import org.pelribex.livePlay.core.adapter.showFoot
import org.pelribex.livePlay.entity.BallEntity
import org.pelribex.livePlay.entity.ScheduleDateBean
import org.pelribex.livePlay.event.CalcHiddenNum
import org.pelribex.livePlay.event.CalcHiddenResult
import org.pelribex.livePlay.injection.component.DaggerMatchScheduleListComponent
import org.pelribex.livePlay.module.score.matchSchedule.presenter.FootSchedulePresenter
import org.pelribex.livePlay.module.score.matchSchedule.view.ScheduleView
import org.pelribex.livePlay.utils.FootBallUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.setVerticalMargin

/**
 * @Package:org.pelribex.livePlay.module.score.matchSchedule
 * @description: 赛程表
 */
class MatchScheduleActivity: BaseMvpAct<FootSchedulePresenter>(), ScheduleView {

    /**
     * Date beans in tab order, so a tab's position indexes straight into this list in
     * onTabSelected.
     */
    private val titles: ArrayList<ScheduleDateBean> by lazy { ArrayList() }

    private var currentDate: String = ""

    /**
     * Rows shown by the adapter; resultList refills it and then notifies the adapter.
     */
    private val mData: ArrayList<BallEntity> by lazy { ArrayList() }

    private lateinit var adapter: QuickAdapter<BallEntity>

    /**
     * Comma-separated league ids last returned by the filter screen; they are sent back to that
     * screen so it can show the current choice.
     */
    private var filterArrays: String? = null

    private companion object {
        private const val REQUEST_CODE = 0
    }

    override fun inject() {
        DaggerMatchScheduleListComponent
            .builder()
            .activityComponent(actComponent)
            .build()
            .inject(this)

        presenter.setView(this)
    }

    override fun initView() {
        EventBus.getDefault().register(this)

        setSupportActionBar(toolbar)

        tabLayout.visibility = View.VISIBLE

        // Today's date also becomes currentDate, so the first request in initData asks for today.
        titles.add(FootBallUtils.getSchedule(System.currentTimeMillis()).apply {
            title = "今天"
            currentDate = date
        })

        // Past days are inserted at index 0 and future days appended, so the order runs oldest
        // first: with i = 0..5 there are 6 past days, then today at index 6, then 6 future days.
        // The largest offset is 86,400,000 × 6 = 518,400,000 ms, which still fits in an Int before
        // it is added to the Long time.
        for (i in 0 until 6) {
            val calendar = System.currentTimeMillis()
            titles.add(0,FootBallUtils.getSchedule(calendar - 1000*60*60*24*(i + 1)))
            titles.add(FootBallUtils.getSchedule(System.currentTimeMillis() + 1000*60*60*24*(i + 1)))
        }

        titles.forEach {
            tabLayout.addTab(tabLayout.newTab().setText(it.title).apply {
                // Child 1 of the tab view is treated as its label: it gets full width, a 2 dp
                // vertical margin and the selector background.
                view.getChildAt(1)
                    .layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setVerticalMargin(AppTools.dp2px(this@MatchScheduleActivity, 2f).toInt())
                }
                view.getChildAt(1)
                    .setBackgroundResource(R.drawable.selector_tablayout_bg)
                // If that child is not a TextView, the cast throws and the text sizing is skipped
                // silently.
                try {
                    (view.getChildAt(1) as TextView).textSize = 12f
                    (view.getChildAt(1) as TextView).setLineSpacing(AppTools.dp2px(this@MatchScheduleActivity, 2f), 1f)
                } catch (e: Exception) {

                }
            })
        }

        tabLayout.viewTreeObserver
            ?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself first so that today's tab is selected only once
                    // and not on every later layout pass.
                    tabLayout.viewTreeObserver
                        ?.removeOnGlobalLayoutListener(this)
                    // Index 6 is today, from the ordering built above.
                    tabLayout.getTabAt(6)?.select()

                }
            })

        recyclerView.layoutManager = LinearLayoutManager(this)

    }

    override fun initData() {
        adapter = object : QuickAdapter<BallEntity>(this, R.layout.item_game_score_football, mData) {
            override fun convert(helper: BaseAdapterHelper, item: BallEntity) {
                helper.showFoot(this@MatchScheduleActivity, item)
                helper.getView(R.id.ivCollection).visibility = View.INVISIBLE
            }
        }

        recyclerView.adapter = adapter

        // 请求足球列表数据
        presenter.getMatchList(currentDate)
    }

    override fun initEvent() {
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The date comes from the same list that created the tabs. The presenter's list is
                // cleared and any league filter is dropped before the new day is requested.
                currentDate = titles[tab!!.position].date

                presenter.clearList()
                filterArrays = null
                presenter.getMatchList(currentDate)
            }

        })
        // 点击其中一个比赛
        adapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                ARouter.getInstance()
                    .build("/ball/ballInfo")
                    .withInt("type", 1)
                    .withLong("id", mData[position].tournament_id.toLong())
                    .navigation()
            }

        }

        ivFilter.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ARouter.getInstance()
                    .build("/home/league")
                    .withInt("type", 1)
                    .withBoolean("isMatchList", true)
                    .withString("date", currentDate)
                    .withInt("hiddenNum", (presenter.getAllCount() - mData.size))
                    .withString("filterArray", filterArrays)
                    .navigation(this@MatchScheduleActivity, REQUEST_CODE)

            }

        })

        swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                filterArrays = null
                presenter.getMatchList(currentDate)
            }

        })


    }


    override fun getLayoutId(): Int = R.layout.activity_match_schedule

    /**
     * The old rows are always removed, so a null list leaves the screen empty.
     */
    override fun resultList(list: List<BallEntity>?) {
        swipeRefresh.isRefreshing = false
        mData.clear()
        list?.let {
            mData.addAll(it)
        }
        adapter.notifyDataSetChanged()
    }

    override fun showError(any: Any?) {
        swipeRefresh.isRefreshing = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE && data != null) {
                // A type of 0 clears the filter. Any other type parses the comma-separated ids and
                // drops empty pieces, so "3,5," becomes [3, 5].
                if (data.getIntExtra("type", 0) == 0) {
                    presenter.filter(0)
                } else {
                    filterArrays = data.getStringExtra("arrays")
                    filterArrays?.split(",")?.filter { it.isNotEmpty() }?.map { it.toLong() }
                        ?.let { list ->
                            presenter.filter(1, list)
                        }
                }
            }
        }
    }

    /**
     * 切换语系
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeLanguage(event: LanguageChangeEvent) {
        // The rows are redrawn so they pick up the new language. The catch also covers an event
        // that arrives before the adapter is assigned.
        try {
            adapter.notifyDataSetChanged()
        } catch (e: Exception) {

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun calcHideNum(event: CalcHiddenNum) {
        // Answers a CalcHiddenNum request by posting a CalcHiddenResult that holds the presenter's
        // count for the given list.
        EventBus.getDefault().post(CalcHiddenResult(presenter.calcHiddenNum(event.list)))
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
