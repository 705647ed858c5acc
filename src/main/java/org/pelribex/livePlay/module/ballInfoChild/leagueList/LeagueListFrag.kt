/*
 * Shows live streams as a two-column grid, loaded page by page through LeagueListPresenter, which
 * answers by calling list() or showError(). The page counter index is shared by the first load,
 * pull-to-refresh, load-more and reload events, and showError rolls it back when a request fails.
 * tvId marks the stream that is playing, so the matching row shows its playing badge. initView
 * must set the GridLayoutManager before initData casts it, and initData must create the lateinit
 * adapter before initEvent uses it.
 */
package org.pelribex.livePlay.module.ballInfoChild.leagueList

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dradalix.baselibrary.base.BaseMvpFrag
import com.dradalix.baselibrary.comment.calcViewer
import com.dradalix.baselibrary.comment.loop
import kotlinx.android.synthetic.main.frag_recycler_attention.view.*
import org.pelribex.livePlay.R
import org.pelribex.livePlay.core.adapter.BaseAdapterHelper
import org.pelribex.livePlay.core.adapter.BaseQuickAdapter
import org.pelribex.livePlay.core.adapter.ELoadState
import org.pelribex.livePlay.core.adapter.QuickAdapter
import org.pelribex.livePlay.entity.LiveUser
import org.pelribex.livePlay.event.AnchorChangeEvent
import org.pelribex.livePlay.injection.component.ballInfo.DaggerBallLeagueListComponent
import org.pelribex.livePlay.module.ballInfo.BallInfoActivity
import org.pelribex.livePlay.module.ballInfoChild.leagueList.prsenter.LeagueListPresenter
import org.pelribex.livePlay.module.ballInfoChild.leagueList.view.LeagueListView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LeagueListFrag : BaseMvpFrag<LeagueListPresenter>(), LeagueListView {

    private lateinit var adapter: QuickAdapter<LiveUser>

    private var tvId: Int = 0
    /**
     * Rows are rebound only once the fragment is set up and has items; otherwise the new id is
     * picked up the next time rows bind.
     */
    fun setPlayId(tvId: Int) {
        this.tvId = tvId
        if (isInit && mData.isNotEmpty()) {
            adapter.notifyDataSetChanged()
        }
    }

    private val mData by lazy {
        ArrayList<LiveUser>()
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_recycler_attention
    }

    override fun injection() {
        DaggerBallLeagueListComponent.builder().activityComponent(activityComponent).build().inject(this)
        presenter.setView(this)
    }

    /**
     * Page last requested: it starts at 1, is reset to 1 by refresh and reload events, is raised
     * by load-more and is rolled back by showError.
     */
    private var index = 1

    /**
     * The last page that list() showed, 0 before any.
     */
    private var shownPage = 0
    override fun initView() {
        mView!!.recyclerView.layoutManager = GridLayoutManager(activity, 2)
        mView!!.transLayout.findViewById<ImageView>(R.id.ivEmptyContent).setImageResource(R.drawable.draw_home_empty)
        mView!!.transLayout.findViewById<TextView>(R.id.tvEmptyDesc).text = "暂时没有数据"
    }

    override fun initData() {
        EventBus.getDefault().register(this)
        adapter = object : QuickAdapter<LiveUser>(activity, R.layout.item_anchor_live, mData) {
            override fun convert(helper: BaseAdapterHelper, item: LiveUser) {
                Glide.with(this@LeagueListFrag).load(item.cover)
                    .apply(RequestOptions().error(R.drawable.draw_live_default).placeholder(R.drawable.draw_live_default))
                    .into(helper.getImageView(R.id.ivCover))
                helper.getTextView(R.id.tvAnchorName).text = item.username
                helper.getTextView(R.id.tvCount).text = item.viewer.calcViewer()
                helper.getTextView(R.id.tvLeagueInfo).text = "${item.league_name_zh} ${item.home_team_zh} VS ${item.away_team_zh}"
                helper.getView(R.id.tvPlaying).visibility = if (tvId == item.tv_id) View.VISIBLE else View.GONE
            }
        }
        mView!!.recyclerView.adapter = adapter
        (mView!!.recyclerView.layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // The 2 here equals the span count given to GridLayoutManager in initView, so the
            // footer fills a whole row; change both together.
            override fun getSpanSize(position: Int): Int {
                return if (adapter.isFootView(position)) { //如果是最后的占位view则横向占据一行
                    2
                } else {
                    1
                }
            }
        }
        adapter.setLoadMoreEnable(mView!!.recyclerView, mView!!.recyclerView.layoutManager, LayoutInflater.from(requireContext()).inflate(R.layout.view_loadmore, mView!!.recyclerView, false))
        presenter.getList(index)
        // The load state stays EMPTY until the first list() call sets it from the next flag.
        adapter.loadStatue = ELoadState.EMPTY
    }

    override fun initEvent() {
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // Storing the tv_id first means the full rebind below moves the playing badge to
                // the tapped row. The cast requires the host to be BallInfoActivity.
                tvId = mData[position].tv_id
                (activity as BallInfoActivity).changeLive(mData[position])
                adapter.notifyDataSetChanged()
            }
        })
        adapter.setOnLoadListener(object : BaseQuickAdapter.OnLoadListener {
            override fun onLoadMore() {
                // index is raised before the request is sent, so a failure has to be undone in
                // showError.
                index++
                presenter.getList(index)
            }
        })
        mView!!.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // Page 1 makes list() clear the old items before adding the new ones.
                index = 1
                presenter.getList(index)
            }
        })
    }


    override fun list(list: List<LiveUser>?, next: Int) {
        mView!!.swipeRefresh.isRefreshing = false
        // Recorded so that showError can restore the page count after a failed refresh.
        shownPage = index
        if (index == 1) {
            mData.clear()
        }
        list?.apply {
            mData.addAll(this)
        }
        adapter.notifyDataSetChanged()
        // Only next == 1 sets READY, the same state showError restores after a rollback; any other
        // value sets EMPTY.
        if (next == 1) {
            adapter.loadStatue = ELoadState.READY
        } else {
            adapter.loadStatue = ELoadState.EMPTY
        }
        // A null list on page 1 leaves mData empty, so the empty view shows.
        if (mData.isEmpty()) {
            mView!!.transLayout.showEmpty()
        } else {
            mView!!.transLayout.showContent()
        }
    }


    override fun showError(any: Any?) {
        mView!!.swipeRefresh.isRefreshing = false
        // A failed reload of page 1 goes back to the last page shown. Stepping the page back lets
        // the next load-more request the same page again.
        if (index == 1) index = shownPage + 1
        // Example: with page 3 shown, a failed refresh sets index to 4 and this steps it back to
        // 3, so load-more asks for 4. A failed first load goes from 1 to 0, so load-more asks for
        // 1.
        if (index > 0) {
            index -= 1
            adapter.loadStatue = ELoadState.READY
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnchorChange(event: AnchorChangeEvent) {
        // A delete removes the item whose tv_id matches the event; any other action reloads from
        // page 1.
        if (event.action == "delete") {
            if (mData.isNotEmpty()) {
                val user = mData.loop { it.tv_id == event.tvId }
                if (user != null) {
                    mData.remove(user)
                    adapter.notifyDataSetChanged()
                }
            }
        }else{
            index = 1
            presenter.getList(index)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this)
    }

}
