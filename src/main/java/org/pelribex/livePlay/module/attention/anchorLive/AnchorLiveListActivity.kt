package org.pelribex.livePlay.module.attention.anchorLive

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.alibaba.android.arouter.launcher.ARouter
import com.dradalix.baselibrary.base.BaseMvpAct
import com.dradalix.baselibrary.comment.calcViewer
import com.dradalix.baselibrary.utils.SPUtils
import com.dradalix.baselibrary.widget.TransLayout

import org.pelribex.livePlay.R
import org.pelribex.livePlay.core.adapter.BaseAdapterHelper
import org.pelribex.livePlay.core.adapter.BaseQuickAdapter
import org.pelribex.livePlay.core.adapter.QuickAdapter
import org.pelribex.livePlay.entity.LiveUser
import org.pelribex.livePlay.injection.component.user.DaggerAnchorLiveComponent
import org.pelribex.livePlay.module.attention.anchorLive.presenter.AnchorLiveListPresenter
import org.pelribex.livePlay.module.attention.anchorLive.view.AnchorLiveListView

/**
 * Two-column grid of live streams for the "id" and "title" extras. inject wires the presenter to
 * this view before initData builds the adapter and calls getList. The presenter answers through
 * liveList or showError. initEvent uses the adapter, so it must run after initData.
 */
class AnchorLiveListActivity : BaseMvpAct<AnchorLiveListPresenter>(), AnchorLiveListView {

    /**
     * Backing list shared with the adapter; it only grows, and notifyDataSetChanged makes
     * additions visible.
     */
    private val mData: ArrayList<LiveUser> by lazy { arrayListOf<LiveUser>() }

    private lateinit var adapter: QuickAdapter<LiveUser>

    override fun getLayoutId(): Int {
        return R.layout.activity_match_schedule
    }

    override fun inject() {
        DaggerAnchorLiveComponent.builder().activityComponent(getActComponent()).build().inject(this)
        // Lets the presenter call back liveList and showError on this activity.
        presenter.view = this
    }

    override fun initView() {
        setSupportActionBar(findViewById(R.id.toolbar))

        val recyclerView: RecyclerView = findViewById(R.id.recyclerView)
        recyclerView.layoutManager = GridLayoutManager(this, 2)

        val swipeRefresh: SwipeRefreshLayout = findViewById(R.id.swipeRefresh)
        // This screen has no pull-to-refresh or filter controls, so those layout parts are
        // disabled or hidden.
        swipeRefresh.isEnabled = false
        val ivGameSet: ImageView = findViewById(R.id.ivGameSet)
        ivGameSet.visibility = View.GONE
        val ivFilter: ImageView = findViewById(R.id.ivFilter)
        ivFilter.visibility = View.GONE
    }

    override fun initData() {
        // Missing extras give id 0 and a null title.
        val id = intent.getIntExtra("id", 0)
        val title = intent.getStringExtra("title")
        findViewById<TextView>(R.id.tvTitle).text = title

        adapter = object : QuickAdapter<LiveUser>(this, R.layout.item_anchor_live, mData) {
            override fun convert(helper: BaseAdapterHelper?, item: LiveUser) {
                // Falls back to draw_live_default when the cover fails to load; helper!! throws if
                // the adapter passes null.
                Glide.with(this@AnchorLiveListActivity)
                        .load(item.cover)
                        .apply(RequestOptions().error(R.drawable.draw_live_default))
                        .into(helper!!.getImageView(R.id.ivLive))

                // The bound item's username is overwritten with the title, so the parcelable sent
                // on click carries it.
                item.username = title

                helper.getTextView(R.id.tvAnchorName).text = title
                helper.getTextView(R.id.tvCount).text = item.viewer.calcViewer()
                helper.getTextView(R.id.tvLeagueInfo).text = "${item.league_name_zh}  ${item.home_team_zh} VS ${item.away_team_zh}"
            }
        }
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        presenter.getList(id)
    }

    override fun initEvent() {

        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(v: View, position: Int) {
                // In hidden mode, taps do nothing.
                if (SPUtils.getBoolean(this@AnchorLiveListActivity, "app_hidden_version", false)) {//app处于隐藏模式下 不做任何的跳转
                    return
                }
                // Route arguments come from the tapped item in mData, the same list the adapter
                // displays.
                ARouter.getInstance().build("/ball/ballInfo")
                        .withLong("id", mData[position].tournament_id)
                        .withInt("type", mData[position].type)
                        .withString("url", mData[position].url)
                        .withString("roomId", mData[position].roomid)
                        .withParcelable("user", mData[position])
                        .navigation()
            }

        })
    }

    /**
     * A null list changes nothing. The empty view appears only if nothing has ever been loaded,
     * e.g. a first reply of an empty list.
     */
    override fun liveList(list: List<LiveUser>?) {
        if (list != null) {
            mData.addAll(list)
            adapter.notifyDataSetChanged()
        }
        if (mData.isEmpty()) {
            findViewById<TransLayout>(R.id.transLayout).showEmpty()
        }
    }

    /**
     * The message is ignored, and rows already loaded stay visible.
     */
    override fun showError(msg: Any?) {
        if (mData.isEmpty()) {
            findViewById<TransLayout>(R.id.transLayout).showEmpty()
        }
    }
}
