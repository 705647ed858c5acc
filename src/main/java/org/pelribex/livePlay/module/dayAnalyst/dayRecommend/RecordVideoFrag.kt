/*
 * Shows a paged list of recorded match videos under category tabs and opens a detail route when a
 * row is tapped. Categories come back from presenter.getCate through cateList, which rebuilds the
 * tabs. Picking a tab stores its key in currentCate, resets page to 1 and asks the presenter for
 * that page. The rows arrive in recordList, which either replaces or extends mData. Swipe refresh
 * and load-more also drive the shared page counter, and recordList reads that counter when a
 * response arrives, so page must be set before each getDayRecommend call.
 */
package org.pelribex.livePlay.module.dayAnalyst.dayRecommend

import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.dradalix.baselibrary.base.BaseMvpFrag
import kotlinx.android.synthetic.main.frag_day_recommend.view.*
import org.pelribex.livePlay.R
import org.pelribex.livePlay.core.adapter.BaseAdapterHelper
import org.pelribex.livePlay.core.adapter.BaseQuickAdapter
import org.pelribex.livePlay.core.adapter.ELoadState
import org.pelribex.livePlay.core.adapter.QuickAdapter
import org.pelribex.livePlay.entity.BallEntity
import org.pelribex.livePlay.entity.RecordCateBean
import org.pelribex.livePlay.entity.ScheduleDateBean
import org.pelribex.livePlay.impl.OnTabSelected
import org.pelribex.livePlay.injection.component.DaggerRecordVideoComponent
import org.pelribex.livePlay.module.dayAnalyst.dayRecommend.presenter.DayRecommendPresenter
import org.pelribex.livePlay.module.dayAnalyst.dayRecommend.view.DayRecommendView

/**
 * 录播视频
 */
class RecordVideoFrag : BaseMvpFrag<DayRecommendPresenter>(), DayRecommendView, OnTabSelected {

    private lateinit var adapter: QuickAdapter<BallEntity>
    /**
     * Starts at 1. recordList clears mData only when page is still 1 as the response lands.
     */
    private var page = 1
    private val mData by lazy { arrayListOf<BallEntity>() }
    /**
     * This is the key of the placeholder tab added in initView, and it changes only when a tab is
     * selected.
     */
    private var currentCate = "qb"
    /**
     * Each index matches a tab position. onTabSelected reads date as the category key and addTable
     * shows title.
     */
    private val titles by lazy {  ArrayList<ScheduleDateBean>() }

    override fun injection() {
        DaggerRecordVideoComponent.builder()
            .activityComponent(activityComponent)
            .build()
            .inject(this)
        // The presenter needs its view before initData sends any request.
        presenter.setView(this)
    }

    override fun initView() {
        mView!!.recyclerView.layoutManager = LinearLayoutManager(activity)
        // One placeholder tab keeps the bar from being empty before categories arrive. The refresh
        // handler treats a size of 1 as meaning the categories are not loaded yet.
        titles.add(ScheduleDateBean("qb","全部"))
        addTable()
    }


    override fun initData() {
        // The response comes back through cateList, which replaces titles and rebuilds the tabs.
        presenter.getCate()

        // adapter is lateinit. initEvent, recordList and showError all touch it, so it must be
        // assigned before any of them runs.
        adapter = object : QuickAdapter<BallEntity>(activity, R.layout.item_record_voide, mData) {
            override fun convert(
                helper: BaseAdapterHelper?,
                item: BallEntity?
            ) {
                helper!!.getTextView(R.id.tvName).text = item!!.match_title
                Glide.with(this@RecordVideoFrag).load(item.home_avatar)
                    .into(helper.getImageView(R.id.ivHome))
                Glide.with(this@RecordVideoFrag).load(item.away_avatar)
                    .into(helper.getImageView(R.id.ivGuest))
                helper.getTextView(R.id.tvSocre).text = item.score
                helper.getTextView(R.id.tvHomeName).text = item.home_team_name
                helper.getTextView(R.id.tvAwayName).text = item.away_team_name
                helper.getTextView(R.id.tvTime).text = item.match_time
            }
        }
        mView!!.recyclerView.adapter = adapter
        presenter.getDayRecommend(currentCate,page)
        adapter.setLoadMoreEnable(
            mView!!.recyclerView,
            mView!!.recyclerView.layoutManager,
            LayoutInflater.from(requireContext()).inflate(R.layout.view_loadmor_white, mView!!.recyclerView, false)
        )
        // Load-more starts stopped and only becomes READY once recordList reports a further page.
        adapter.setLoadStatue(ELoadState.EMPTY)
    }
    //表格初始化
    private fun addTable(){

            // The tab bar is rebuilt from scratch on every call, so tabs are never duplicated when
            // categories reload.
            mView!!.tabLayout.removeAllTabs()
            for (i in titles.indices) {
                val tabTitle = mView!!.tabLayout.newTab()
                    .setText(titles[i].title)
                // The first tab gets the selected styling up front; its view's child at index 1 is
                // cast to TextView.
                if (i == 0) {
                    (tabTitle.view.getChildAt(1) as TextView).textSize = 17f
                    (tabTitle.view.getChildAt(1) as TextView).typeface = Typeface.DEFAULT_BOLD
                } else {
                    (tabTitle.view.getChildAt(1) as TextView).typeface = Typeface.DEFAULT
                    (tabTitle.view.getChildAt(1) as TextView).textSize = 14f
                }
                mView!!.tabLayout .addTab(tabTitle)
            }
            // The listener waits for the next layout pass and removes itself, so it runs once per
            // rebuild and then selects the first tab.
            mView!!.tabLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    mView!!.tabLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    mView!!.tabLayout.getTabAt(0)?.select()
                }

            })

    }
    override fun tabSelected(position: Int) {

    }
    override fun initEvent() {
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(
                v: View,
                pos: Int
            ) {
                // The route gets the match_id and video_type of the row at the clicked position in
                // mData.
                ARouter.getInstance().build("/recommend/recordList")
                    .withInt("id",mData[pos].match_id)
                    .withString("type",mData[pos].video_type)
                    .navigation()
            }

        })
        mView!!.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                page = 1
                // Categories are fetched again only while no category list is held, meaning titles
                // is empty or holds just the placeholder.
                if (titles.isEmpty()||titles.size==1){
                    presenter.getCate()
                }
                presenter.getDayRecommend(currentCate,page)


            }

        })
        adapter.setOnLoadListener(object : BaseQuickAdapter.OnLoadListener{
            override fun onLoadMore() {
                // page is raised before the request, so recordList adds the rows to the end. For
                // example, after page 1 the next call loads page 2 and keeps the existing rows.
                page++
                presenter.getDayRecommend(currentCate,page)
            }

        })
        mView!!.tabLayout .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Every tab is restyled: the chosen one becomes 20sp bold and all the others
                // become 14sp regular.
                for (pos in 0 until mView!!.tabLayout.tabCount) {
                    val tabAt: TabLayout.Tab? = mView!!.tabLayout.getTabAt(pos)
                    val childAt = tabAt?.view?.getChildAt(1) as TextView?
                    if (tabAt == tab) {
                        childAt?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
                        childAt?.typeface = Typeface.DEFAULT_BOLD
                    } else {
                        childAt?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                        childAt?.typeface = Typeface.DEFAULT
                    }
                }
                try {
                    // With page reset to 1, the response for the new category replaces the old
                    // rows instead of adding to them.
                    page = 1
                    currentCate = titles[tab!!.position].date
                    presenter.getDayRecommend(currentCate,page)
                }catch (e:Exception){

                }

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

    }

    override fun recordList(
        list: List<BallEntity>?,
        isNext: Int
    ) {
        // Page 1 replaces the list, while any higher page adds to it. For example, page 3 results
        // are added after the rows from pages 1 and 2.
        if (page==1){
            mData.clear()
        }
        list?.let {
            mData.addAll(it)
            adapter.notifyDataSetChanged()
        }
        // Only isNext == 1 keeps load-more active; any other value stops further page requests.
        if (isNext == 1){
            adapter.setLoadStatue(ELoadState.READY)
        }else{
            adapter.setLoadStatue(ELoadState.EMPTY)
        }
        // This stops the spinner on every response, whether it came from a refresh or a load-more.
        mView!!.swipeRefresh.isRefreshing = false

        // The empty view is chosen from the merged mData, not from this response alone.
        if (mData.isEmpty()){
            mView!!.transLayout.showEmpty()
        }else{
            mView!!.transLayout.showContent()
        }
    }

    override fun cateList(
        list: List<RecordCateBean>?
    ) {
        list?.let {
            titles.clear()
            // Each category maps cate to date and name to title, and a null field throws here.
            titles.addAll(it.map { x-> ScheduleDateBean(x.cate!!,x.name!!) })
            addTable()
        }
    }

    override fun showError(any: Any?) {
        // On failure, load-more stops and the spinner hides. Only a non-empty String message is
        // shown as a toast.
        adapter.setLoadStatue(ELoadState.EMPTY)
        mView!!.swipeRefresh.isRefreshing = false
        if (any is String&&!TextUtils.isEmpty(any)){
            showToast(any)
        }
    }

    override fun getLayoutId() = R.layout.frag_day_recommend
}
