/*
 * Shows a two-column grid of replay entries, marks the one currently playing, and switches the
 * hosting VideoReplayActivity's video when an entry is tapped. initData builds the adapter over
 * mData and asks the presenter for the list. Results come back through replayList, which appends
 * the items and switches between the empty and content states. replayId is both the request
 * argument and the key for the playing mark, so setPlayId must run before initData for the request
 * to use it.
 */
package org.pelribex.livePlay.module.ballInfoChild.replay

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dradalix.baselibrary.base.BaseMvpFrag
import com.dradalix.baselibrary.widget.TransLayout
import org.pelribex.livePlay.R
import org.pelribex.livePlay.core.adapter.BaseAdapterHelper
import org.pelribex.livePlay.core.adapter.BaseQuickAdapter
import org.pelribex.livePlay.core.adapter.QuickAdapter
import org.pelribex.livePlay.entity.LiveUser
import org.pelribex.livePlay.injection.component.DaggerReplayListComponent
import org.pelribex.livePlay.module.ballInfoChild.replay.presenter.ReplayListPresenter
import org.pelribex.livePlay.module.ballInfoChild.replay.view.ReplayListView
import org.pelribex.livePlay.module.videoReplay.VideoReplayActivity

class ReplayListFrag : BaseMvpFrag<ReplayListPresenter>(), ReplayListView {

    /**
     * Id of the replay marked as playing; it stays 0 until setPlayId or a tap changes it.
     */
    private var replayId = 0
    private val mData by lazy { ArrayList<LiveUser>() }
    private lateinit var adapter: QuickAdapter<LiveUser>

    override fun injection() {
        DaggerReplayListComponent.builder()
                .activityComponent(activityComponent)
                .build()
                .inject(this)
        // Registers this fragment with the presenter so that loaded data can reach replayList.
        presenter.setView(this)
    }

    override fun initView() {
        mView!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(activity, 2)
        // Pull-to-refresh is switched off because the list is loaded only once, in initData.
        mView!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isEnabled = false
        mView!!.findViewById<TransLayout>(R.id.transLayout).findViewById<ImageView>(R.id.ivEmptyContent).setImageResource(R.drawable.draw_home_empty)
        // Sets the empty-state image and text that showEmpty displays in replayList.
        mView!!.findViewById<TransLayout>(R.id.transLayout).findViewById<TextView>(R.id.tvEmptyDesc).text = "暂时没有数据"
    }

    /**
     * Only affects the request if called before initData; a later call only moves the playing mark
     * at the next rebind.
     */
    fun setPlayId(replayId: Int) {
        this.replayId = replayId
    }

    override fun initData() {
        adapter = object : QuickAdapter<LiveUser>(activity, R.layout.item_anchor_live, mData) {
            override fun convert(helper: BaseAdapterHelper, item: LiveUser) {
                // The default live drawable is both the placeholder and the error image, so a cell
                // with a missing cover is still filled.
                Glide.with(this@ReplayListFrag).load(item.cover).apply(RequestOptions().error(R.drawable.draw_live_default).placeholder(R.drawable.draw_live_default)).into(helper.getImageView(R.id.ivCover))
                helper.getTextView(R.id.tvLeagueInfo).text = item.title
                helper.getTextView(R.id.tvAnchorName).text = item.username
                helper.getView(R.id.ivAnchorLogo).visibility = View.GONE
                // Only the cell whose id equals replayId shows the playing badge; after a tap on
                // id 7, only the id 7 cell shows it.
                helper.getView(R.id.tvPlaying).visibility = if (replayId == item.id) View.VISIBLE else View.GONE
            }
        }
        mView!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // Requests the list for the current replayId; the results arrive in replayList.
        presenter.getReplayList(replayId)
    }

    /**
     * Must run after initData, because adapter is lateinit and is not set until then.
     */
    override fun initEvent() {
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                replayId = mData[position].id
                // Rebinds every cell so the playing badge moves from the old entry to the tapped
                // one.
                adapter.notifyDataSetChanged()
                (activity as VideoReplayActivity).changeLive(mData[position].video_url, mData[position].title)
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_recycler_attention
    }

    override fun replayList(list: List<LiveUser>?) {
        list?.let {
            // Appends instead of replacing, so a second response adds to the items already shown.
            mData.addAll(it)
            adapter.notifyDataSetChanged()
        }
        // Checked even when list is null, so a null or empty first response shows the empty state,
        // while earlier items keep the content visible.
        if (mData.isEmpty()) {
            mView!!.findViewById<TransLayout>(R.id.transLayout).showEmpty()
        } else {
            mView!!.findViewById<TransLayout>(R.id.transLayout).showContent()
        }
    }

}
