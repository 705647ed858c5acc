/*
 * Shows a paged two-column grid of live matches and replays for one category, loaded through a
 * signed list request, with pull-to-refresh and load-more. The category and this fragment's tab
 * position come from the arguments in initView. initData then builds the adapter and fires the
 * first request. initEvent wires refresh, item clicks and load-more on that adapter, so it has to
 * be called after initData. Refresh, tab reselection and EventBus anchor events reset currentPage
 * to 1, and load-more advances it, before each calls request, which replaces mData on page 1 and
 * appends to it otherwise.
 */
package org.pelribex.livePlay.module.homeChilds

import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dradalix.baselibrary.base.BaseFragment
import com.dradalix.baselibrary.comment.calcViewer
import com.dradalix.baselibrary.comment.loop
import com.dradalix.baselibrary.extention.execute
import com.dradalix.baselibrary.net.procotol.BaseResp
import com.dradalix.baselibrary.rx.BaseObserver
import com.dradalix.baselibrary.utils.CalcSignUtils
import com.trello.rxlifecycle3.LifecycleProvider
import kotlinx.android.synthetic.main.frag_home.view.*
import org.pelribex.livePlay.R
import org.pelribex.livePlay.core.adapter.BaseAdapterHelper
import org.pelribex.livePlay.core.adapter.ELoadState
import org.pelribex.livePlay.core.adapter.QuickAdapter
import org.pelribex.livePlay.entity.BallLeagueListData
import org.pelribex.livePlay.entity.LiveUser
import org.pelribex.livePlay.event.AnchorChangeEvent
import org.pelribex.livePlay.impl.OnTabSelected
import org.pelribex.livePlay.module.homeChilds.model.HomeChildModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeChildFrag : BaseFragment(), OnTabSelected {

    private val model = HomeChildModel()

    /**
     * One-based page sent to the server; set to 1 for a fresh load and incremented on load-more.
     */
    private var currentPage = 1

    /**
     * Stays -1 until the arguments are read, so tabSelected matches no position before then.
     */
    private var typePosition = -1
    /**
     * Category number placed in the request path; onAnchorChange acts only when it is 1 or 2.
     */
    private var typeInt = 0
    private lateinit var adapter: QuickAdapter<LiveUser>

    /**
     * Backing list handed to the adapter; it is changed in place and the adapter notified, never
     * replaced.
     */
    private val mData by lazy {
        arrayListOf<LiveUser>()
    }


    /**
     * A reselect only reloads once the adapter exists and the position is this fragment's own tab.
     */
    override fun tabSelected(position: Int) {
        if (this::adapter.isInitialized && position == typePosition) {
            currentPage = 1
            request()
        }

    }

    override fun initView() {
        EventBus.getDefault().register(this)
        arguments?.apply {
            // Bundle.getInt gives 0 for a missing key, so absent arguments mean type 0 and
            // position 0.
            typeInt = getInt("type")
            typePosition = getInt("position")
        }

        mView!!.recyclerView.layoutManager =
            GridLayoutManager(activity, 2)

        // The progress view stays until the first response or error switches to empty or content.
        mView!!.transLayoutFrag.showProgress()

    }

    override fun initData() {
        adapter = object :
            QuickAdapter<LiveUser>(
                activity, R.layout.item_anchor_live,
                mData
            ) {
            override fun convert(helper: BaseAdapterHelper, item: LiveUser) {
                Glide.with(this@HomeChildFrag)
                    .load(item.cover)
                    .apply(
                        RequestOptions().error(R.drawable.draw_live_default)
                            .placeholder(R.drawable.draw_live_default)
                    )
                    .into(helper.getImageView(R.id.ivCover))


                val tvAnchorName = helper.getTextView(R.id.tvAnchorName)

                tvAnchorName.text = item.username

                if (item.id != 0) {
                    helper.getTextView(R.id.tvLeagueInfo)
                        .text = item.title

                    helper.getView(R.id.ivAnchorLogo).isVisible = false
                    // Cleared explicitly because a recycled row may still show a count from a live
                    // item.
                    helper.getTextView(R.id.tvCount).text = ""
                } else {
                    helper.getView(R.id.ivAnchorLogo).isVisible = true
                    helper.getTextView(R.id.tvCount).text =
                        item.viewer.calcViewer()

                    helper.getTextView(R.id.tvLeagueInfo)
                        .text =
                        "${item.league_name_zh} ${item.home_team_zh} VS ${item.away_team_zh}"
                }
            }

        }
        mView!!.recyclerView.adapter = adapter

        adapter.setLoadMoreEnable(
            mView!!.recyclerView,
            mView!!.recyclerView.layoutManager,
            LayoutInflater.from(
                requireContext()
            ).inflate(
                R.layout.view_loadmor_white,
                mView!!.recyclerView,
                false
            )
        )
        (mView!!.recyclerView.layoutManager as GridLayoutManager).spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                // The load-more footer takes both columns so it sits on its own row, while each
                // item takes one.
                override fun getSpanSize(position: Int): Int {
                    return if (adapter.isFootView(position)) {
                        2
                    } else {
                        1
                    }

                }
            }

        request()

    }

    override fun onPause() {
        super.onPause()
        // Keeps the spinner from still showing when the fragment comes back.
        mView!!.swipeRefresh.isRefreshing = false
    }

    override fun initEvent() {
        mView!!.swipeRefresh.setOnRefreshListener {
            currentPage = 1
            request()
        }

        adapter.setOnItemClickListener { view, i ->
            try {
                // id 0 is a live match, anything else opens a replay
                if (mData[i].id == 0) {
                    // Sets the match time to one hour before now, in epoch seconds, before the
                    // item is passed on as a parcelable; for example, now = 1,000,000 s gives
                    // 996,400.
                    mData[i].match_time_int =
                        (System.currentTimeMillis() / 1000).toInt() - 60 * 60
                    ARouter.getInstance().build("/ball/ballInfo")
                        .withLong("id", mData[i].tournament_id)
                        .withInt("type", mData[i].type)
                        .withString("url", mData[i].url)
                        .withString("roomId", mData[i].roomid)
                        .withParcelable("user",mData[i])
                        .navigation()
                } else {
                    ARouter.getInstance().build("/ball/replay").withString(
                        "url", mData[i].video_url
                    ).withString("roomId", mData[i].roomid).withInt("id", mData[i].id).withString(
                        "title", mData[i].title
                    ).navigation()
                }
            } catch (e: Exception) {

            }

        }

        adapter.setOnLoadListener {
            // Advanced before request, so the new number is both sent and captured as the expected
            // page.
            currentPage++
            request()
        }

    }

    /**
     * The host context is cast to LifecycleProvider to bind the request, so the fragment must sit
     * in an activity that is one.
     */
    private fun request() {

        // The page this call is for; onNext drops the response if currentPage has moved since, for
        // example when a refresh to 1 arrives while page 3 is loading.
        val page = currentPage
        // The category's signed path, with a limit of 20 and the page appended as query
        // parameters.
        model.getData(
            CalcSignUtils.calcSign(
                requireContext(), "app/v2/get_lists/${typeInt}"
            ) + "&limit=20&page=$currentPage"
        ).execute(object :
            BaseObserver<BaseResp<BallLeagueListData>>() {
            override fun onNext(t: BaseResp<BallLeagueListData>) {
                if (page != currentPage) return
                mView!!.swipeRefresh.isRefreshing = false

                // A non-200 code leaves mData and the load state untouched but still falls through
                // to the empty/content switch below.
                if (t.code == 200) {

                    // Page 1 replaces the list and later pages append, so a refresh drops all
                    // earlier pages.
                    if (currentPage == 1) {
                        mData.clear()
                    }
                    t.data.list?.also { list ->
                        mData.addAll(list)
                    }
                    adapter.notifyDataSetChanged()

                    // next == 1 keeps load-more armed; any other value hides the footer.
                    if (t.data.next == 1) {
                        adapter.loadStatue = ELoadState.READY
                    } else {
                        adapter.loadStatue = ELoadState.GONE
                    }

                }

                if (mData.isEmpty()) {
                    mView!!.transLayoutFrag.showEmpty()
                } else {
                    mView!!.transLayoutFrag.showContent()
                }

            }

            override fun onError(e: Throwable) {
                try {
                    mView!!.swipeRefresh.isRefreshing = false
                    // Load-more is turned off after a failure, so only a refresh, reselect or
                    // event (each resetting to page 1) requests again.
                    adapter.loadStatue = ELoadState.GONE

                    if (mData.isEmpty()){
                        mView!!.transLayoutFrag.showEmpty()
                    } else{
                        mView!!.transLayoutFrag.showContent()
                    }
                } catch (e:Exception){

                }
            }


        }, context as LifecycleProvider<*>)


    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register in initView.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnchorChange(event: AnchorChangeEvent) {
        try {
            // Only categories 1 and 2 react to anchor changes, and only once the adapter exists.
            if (this::adapter.isInitialized && (typeInt == 1 || typeInt == 2)) {
                if (event.action == "delete") {
                    if (!mData.isNullOrEmpty()) {
                        // If loop yields an item for the event's tv_id, that one item is removed
                        // and the grid redrawn.
                        mData.loop {
                            it.tv_id == event.tvId
                        }?.apply {
                            mData.remove(this)
                            adapter.notifyDataSetChanged()
                        }

                        // A list emptied by deletion triggers a fresh page-1 load instead of
                        // staying empty.
                        if (mData.isEmpty()) {
                            currentPage = 1
                            request()
                        }

                    }
                } else {
                    // Any action other than delete reloads from page 1.
                    currentPage = 1
                    request()
                }
            }
        } catch (e: Exception) {

        }

    }

    override fun getLayoutId() = R.layout.frag_home
}
