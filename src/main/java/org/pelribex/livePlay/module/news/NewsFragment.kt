/*
 * Shows a paged news list under a row of category tabs, fetching both through NewsPresenter and
 * receiving the results through the NewsView callbacks newsList, cates and showError. The fields
 * page and currentCate hold the request state that every trigger shares: pull-to-refresh and tab
 * selection reset page to 1, and the adapter's load-more listener increments it. newsList replaces
 * the list when page is 1 and appends otherwise, and its isNext flag decides whether load-more
 * stays enabled. The categories start as one built-in tab and are replaced when cates arrives,
 * after which addTable rebuilds the tabs.
 */
package org.pelribex.livePlay.module.news

import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.dradalix.baselibrary.base.BaseMvpFrag
import com.dradalix.baselibrary.widget.TransLayout
import org.pelribex.livePlay.R
import org.pelribex.livePlay.core.adapter.BaseAdapterHelper
import org.pelribex.livePlay.core.adapter.BaseQuickAdapter
import org.pelribex.livePlay.core.adapter.ELoadState
import org.pelribex.livePlay.core.adapter.QuickAdapter
import org.pelribex.livePlay.entity.NewsBean
import org.pelribex.livePlay.entity.RecordCateBean
import org.pelribex.livePlay.entity.ScheduleDateBean
import org.pelribex.livePlay.impl.OnTabSelected
import org.pelribex.livePlay.injection.component.DaggerNewsComponent
import org.pelribex.livePlay.module.news.presenter.NewsPresenter
import org.pelribex.livePlay.module.news.view.NewsView
import org.pelribex.livePlay.utils.FootBallUtils

class NewsFragment : BaseMvpFrag<NewsPresenter>(),
    NewsView, OnTabSelected {
    /**
     * Built in initData, and initEvent and the view callbacks dereference it, so initData has to
     * run before them or the lateinit access throws.
     */
    private lateinit var adapter: QuickAdapter<NewsBean>
    /**
     * Backing list shared with the adapter; item clicks index into it by adapter position.
     */
    private val mData by lazy { arrayListOf<NewsBean>() }
    /**
     * Tab entries whose first constructor argument, read back as date, carries the category id
     * sent with each news request, while the second is the tab label.
     */
    private val titles by lazy {
        arrayListOf<ScheduleDateBean>()
    }
    /**
     * Page number of the next news request; 1 means the response replaces mData instead of being
     * appended to it.
     */
    private var page = 1
    /**
     * Category id of the current request, starting as "1" to match the single tab that initView
     * adds.
     */
    private var currentCate = "1"
    override fun injection() {
        DaggerNewsComponent.builder().activityComponent(activityComponent).build()
            .inject(this)
        presenter.setView(this)
    }

    override fun initView() {
        mView!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(activity)
        // Placeholder tab used until cates delivers the real category list.
        titles.add(ScheduleDateBean("1", "篮球"))
        addTable()
    }

    override fun initData() {
        adapter = object : QuickAdapter<NewsBean>(activity, R.layout.item_mews, mData) {
            override fun convert(helper: BaseAdapterHelper, item: NewsBean) {
                Glide.with(this@NewsFragment).load(item.face).into(helper.getImageView(R.id.ivFace))
                val textView = helper.getTextView(R.id.tvTitle)
                textView.text = item.title
                val tvTimes = helper.getTextView(R.id.tvTimes)
                tvTimes.text = FootBallUtils.getNewTimeFormatter(item.ctime)
            }

        }
        mView!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // The footer is inflated against the RecyclerView with attachToRoot false so the adapter
        // can place it itself.
        adapter.setLoadMoreEnable(mView!!.findViewById(R.id.recyclerView), mView!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager,LayoutInflater.from(requireContext()).inflate(R.layout.view_loadmor_white, mView!!.findViewById<RecyclerView>(R.id.recyclerView), false))
        // Load-more stays off until a newsList response reports another page.
        adapter.loadStatue = ELoadState.EMPTY
        presenter.getCates()
        presenter.getNewsList(currentCate, page)
    }

    override fun initEvent() {
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, i: Int) {
                // Opens the web route with the tapped item's detail URL, taking i as an index into
                // mData.
                ARouter.getInstance().build("/other/web").withString("url", mData[i].detail)
                    .withString("title", "资讯").navigation()
            }
        })
        mView!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // Refresh restarts at the first page so that newsList clears the old items.
                page = 1
                presenter.getNewsList(currentCate, page)
            }
        })
        mView!!.findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Restyle every tab label according to whether it is the selected one
                for (nextInt in 0 until mView!!.findViewById<TabLayout>(R.id.tabLayout).tabCount) {
                    val tabAt = mView!!.findViewById<TabLayout>(R.id.tabLayout).getTabAt(nextInt)
                    // Child 1 of each tab view is taken to be its label TextView.
                    val statusText = tabAt?.view?.getChildAt(1) as TextView?
                    if (tabAt == tab) {
                        statusText?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                        statusText?.typeface = Typeface.DEFAULT_BOLD
                    } else {
                        statusText?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                        statusText?.typeface = Typeface.DEFAULT
                    }
                }
                try {
                    // Switching tabs restarts paging: for example, selecting the second tab after
                    // cates has run sets currentCate to titles[1].date and requests page 1 of that
                    // category.
                    page = 1
                    currentCate = titles[tab!!.position].date
                    presenter.getNewsList(currentCate, page)
                } catch (e: Exception) {
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        adapter.setOnLoadListener {
            // The page advances before the request so that newsList appends the new items; for
            // example, after page 2 has loaded, the next load-more asks for page 3.
            page++
            presenter.getNewsList(currentCate, page)
        }
        mView!!.findViewById<Toolbar>(R.id.toolbar).setOnClickListener(View.OnClickListener { mView!!.findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(0) })
    }

    private fun addTable() {
        // Clearing first lets cates call this again without duplicating the tabs.
        mView!!.findViewById<TabLayout>(R.id.tabLayout).removeAllTabs()
        for (nextInt in titles.indices) {
            mView!!.findViewById<TabLayout>(R.id.tabLayout).addTab(mView!!.findViewById<TabLayout>(R.id.tabLayout).newTab().setText(titles[nextInt].title).apply {
                // Styles the first tab as selected up front; onTabSelected applies the 20sp and
                // 14sp styles on later selections.
                if (nextInt == 0) {
                    (this.view.getChildAt(1) as TextView).setTextSize(17f)
                    (this.view.getChildAt(1) as TextView).setTypeface(Typeface.DEFAULT_BOLD)
                } else {
                    (this.view.getChildAt(1) as TextView).setTypeface(Typeface.DEFAULT)
                    (this.view.getChildAt(1) as TextView).setTextSize(14f)
                }
            })
        }
        // Selection waits until after layout, and the listener removes itself first so it fires
        // only once per addTable call.
        mView!!.findViewById<TabLayout>(R.id.tabLayout).viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mView!!.findViewById<TabLayout>(R.id.tabLayout).viewTreeObserver.removeOnGlobalLayoutListener(this)
                mView!!.findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)?.select()
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_news
    }

    override fun tabSelected(position: Int) {}
    override fun showProgress() {
        mView!!.findViewById<TransLayout>(R.id.transLayoutProgress).showProgress()
    }

    override fun newsList(list: List<NewsBean>?, isNext: Int) {
        mView!!.findViewById<TransLayout>(R.id.transLayoutProgress).showContent()
        mView!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
        // Page 1 means a refresh or a new category, so the old items are dropped; later pages
        // append, e.g. 10 items from page 2 follow the 10 from page 1.
        if (page == 1) mData.clear()
        if (list != null) {
            mData.addAll(list)
        }
        adapter.notifyDataSetChanged()
        // Only an isNext of 1 leaves load-more ready; any other value stops further page requests.
        if (isNext == 1) {
            adapter.loadStatue = ELoadState.READY
        } else {
            adapter.loadStatue = ELoadState.EMPTY
        }
        // The empty state is decided on the whole accumulated list, not just this response.
        if (mData.isEmpty()) {
            mView!!.findViewById<TransLayout>(R.id.transLayout).showEmpty()
        } else {
            mView!!.findViewById<TransLayout>(R.id.transLayout).showContent()
        }
    }

    override fun cates(list: List<RecordCateBean?>?) {
        if (list != null) {
            // A null list keeps the existing tabs; otherwise each category's type becomes the tab
            // id and its name becomes the label.
            titles.clear()
            titles.addAll(list.map {
                ScheduleDateBean(it?.type.toString(),
                    it?.name!!)
            })
            addTable()
        }
    }

    override fun showError(any: Any?) {
        mView!!.findViewById<TransLayout>(R.id.transLayoutProgress).showContent()
        // Disables load-more after a failure; only a later newsList with isNext 1 turns it back
        // on.
        adapter.loadStatue = ELoadState.EMPTY
        mView!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
        // Only String messages are shown as a toast; other values are ignored.
        if (any is String) {
            showToast(any)
        }
    }


}
