/*
 * Shows basketball matches for one day, chosen from a strip of thirteen date tabs running six days
 * either side of today. Selecting a tab, pulling to refresh and returning from the league filter
 * screen each go through the injected presenter, which hands rows back through resultList into
 * mData, the list the QuickAdapter draws. currentDate and filterArrays hold the shared state: the
 * selected tab sets the date, the filter screen sets the comma-separated id string, and tab
 * switches and refreshes clear it. EventBus registration in initView and unregistration in
 * onDestroy bracket the two subscribers.
 */
package org.pelribex.livePlay.module.score.basketMatch

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.dradalix.baselibrary.base.BaseMvpAct
import com.dradalix.baselibrary.utils.AppTools
import com.dradalix.user.event.LanguageChangeEvent
import org.pelribex.livePlay.R
import org.pelribex.livePlay.core.adapter.BaseAdapterHelper
import org.pelribex.livePlay.core.adapter.BaseQuickAdapter
import org.pelribex.livePlay.core.adapter.QuickAdapter
import org.pelribex.livePlay.core.adapter.showBasket
import org.pelribex.livePlay.entity.BallEntity
import org.pelribex.livePlay.entity.ScheduleDateBean
import org.pelribex.livePlay.event.CalcHiddenNum
import org.pelribex.livePlay.event.CalcHiddenResult
import org.pelribex.livePlay.injection.component.DaggerBasketScheduleComponent
import org.pelribex.livePlay.module.score.basketMatch.presenter.BasketMatchPresenter
import org.pelribex.livePlay.module.score.basketMatch.view.BasketMatchView
import org.pelribex.livePlay.utils.FootBallUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BasketMatchActivity:BaseMvpAct<BasketMatchPresenter>(),BasketMatchView{

    /**
     * Date tabs in display order; a tab's position indexes this list, so the two must stay in
     * step.
     */
    private val titles by lazy {
        java.util.ArrayList<ScheduleDateBean>()
    }
    private lateinit var adapter: QuickAdapter<BallEntity>
    /**
     * Date of the selected tab, sent to the presenter and to the filter screen; initView sets it
     * to today before any tab is chosen.
     */
    private var currentDate:String=""
    private val mData by lazy { ArrayList<BallEntity>() }
    /**
     * Comma-separated ids last returned by the filter screen, or null when no filter applies; it
     * is passed back to that screen on its next open.
     */
    private var filterArrays:String? = null

    companion object {
        private const val REQUEST_CODE = 0
    }

    override fun inject() {
        DaggerBasketScheduleComponent.builder()
                .activityComponent(getActComponent())
                .build()
                .inject(this)
        // The presenter exists only after inject runs, so setView has to come after it.
        presenter.setView(this)
    }

    override fun initView() {
        //注册后才可以接收eventbus发射的事件
        EventBus.getDefault().register(this)

        setSupportActionBar(findViewById(R.id.toolbar))
        findViewById<TabLayout>(R.id.tabLayout).visibility = View.VISIBLE

        titles.add(FootBallUtils.getSchedule(System.currentTimeMillis()).apply {
            title = "今天"
            currentDate = date
        })
        for(i in 0..5){
            // Inserting at index 0 on each pass pushes older days further left. After i=0 the list
            // is [d-1, today, d+1], and after i=5 it runs d-6..d+6, thirteen tabs with today at
            // index 6. The largest offset is 6*86,400,000 = 518,400,000 ms, which fits in an Int.
            titles.add(0,FootBallUtils.getSchedule(System.currentTimeMillis()-(i+1)*24*3600*1000))
            titles.add(FootBallUtils.getSchedule(System.currentTimeMillis()+(i+1)*24*3600*1000))
        }
        for(it in titles){
            findViewById<TabLayout>(R.id.tabLayout).addTab(findViewById<TabLayout>(R.id.tabLayout).newTab()
                    .setText(it.title)
                    .apply {
                        val params=LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT)
                        this.view.getChildAt(1).layoutParams=params
                        this.view.getChildAt(1).setBackgroundResource(R.drawable.selector_tablayout_bg)
                        // If the child at index 1 is not a TextView, the cast throws and only the
                        // size and spacing changes are skipped.
                        try {
                            (this.view.getChildAt(1) as TextView).textSize=12F
                            (this.view.getChildAt(1) as TextView).setLineSpacing(AppTools.dp2px(this@BasketMatchActivity,2F).toFloat(), 1F)
                        } catch (e: Exception){
                        }
                    })
        }
        //设置默认选中
        findViewById<TabLayout>(R.id.tabLayout).viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener on its first call makes the selection happen once. Index 6
                // is today in the list built above, and selecting it goes through the tab listener
                // to load today's matches.
                findViewById<TabLayout>(R.id.tabLayout).viewTreeObserver.removeOnGlobalLayoutListener(this)
                findViewById<TabLayout>(R.id.tabLayout).getTabAt(6)?.select()
            }

        })

        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
    }

    override fun initData() {
        adapter = object:QuickAdapter<BallEntity>(this, R.layout.item_game_score, mData){
            override fun convert(helper: BaseAdapterHelper, item: BallEntity) {
                helper.showBasket(item,this@BasketMatchActivity) //公共方法
                // The row is bound by the shared binder, but this list hides the collection icon.
                helper.getView(R.id.ivCollection).visibility=View.GONE
            }
        }
        findViewById<RecyclerView>(R.id.recyclerView).adapter=adapter
    }

    override fun initEvent() {
        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object:TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Switching date drops the filter string and the presenter's list before fetching,
                // so the old day's filter is not carried over.
                filterArrays = null
                presenter.clearList()
                // The tab's position matches the titles index because the tabs were added in list
                // order.
                currentDate=titles[tab!!.position].date
                presenter.getMatchList(currentDate)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

        })

        adapter.setOnItemClickListener(object :BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(view: View?, position: Int) {
                // Opens the detail screen keyed by the tapped row's tournament_id; position
                // indexes mData, the adapter's data.
                ARouter.getInstance().build("/ball/ballInfo")
                        .withInt("type",2)
                        .withLong("id",mData[position].tournament_id)
                        .navigation()
            }

        })

        findViewById<ImageView>(R.id.ivFilter).setOnClickListener {
            ARouter.getInstance().build("/home/league")
                    .withInt("type",2)
                    .withBoolean("isMatchList", true)
                    .withString("date",currentDate)
                    .withString("filterArray",filterArrays)
                    .withInt("hiddenNum",presenter.getAllCount()-mData.size)
                    .navigation(this, REQUEST_CODE)
        }

        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener(object:SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                // Refresh drops the filter and clears the presenter list, as a tab switch does.
                filterArrays=null
                presenter.clearList()
                presenter.getMatchList(currentDate)
            }

        })
    }

    /**
     * Stops the refresh spinner and replaces every row; a null list leaves the screen empty.
     */
    override fun resultList(list: List<BallEntity>?) {
        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
        mData.clear()
        if (list != null) {
            mData.addAll(list)
        }
        adapter.notifyDataSetChanged()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_match_schedule
    }

    override fun showError(any: Any?) {
        // On error only the spinner stops, and earlier rows stay on screen.
        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode== Activity.RESULT_OK){
            when(requestCode){
                REQUEST_CODE->{
                    if(data!=null) {
                        // Type 0 calls presenter.filter(0) with no ids; any other type carries the
                        // chosen ids in "arrays".
                        when (data.getIntExtra("type", 0)) {
                            0->{
                                presenter.filter(0)
                            }
                            else->{
                                // The raw string is kept for the next filter open and then parsed.
                                // "12,,34," gives [12, 34] because blank pieces are dropped, while
                                // a non-numeric piece makes toLong throw.
                                filterArrays = data.getStringExtra("arrays")
                                filterArrays?.let {
                                    presenter.filter(1,
                                            it.split(",").filter { it.isNotEmpty() }.map { it.toLong() })
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeLanguage(event: LanguageChangeEvent){
        try {
            // Rebinding redraws the rows in the new language. If the event arrives before initData
            // sets the lateinit adapter, the access throws and the exception is ignored.
            adapter.notifyDataSetChanged()
        } catch (e: Exception){
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun calcHideNum(event:CalcHiddenNum){
        // Answers a hidden-count request with the presenter's count for the event's list, posted
        // back as a new event.
        EventBus.getDefault().post(CalcHiddenResult(presenter.calcHiddenNum(event.list)))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView so the bus stops holding and calling this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this)
    }
}
