/*
 * Shows a home screen in one RecyclerView grid: a header holds a banner carousel and a horizontal
 * strip of hot matches, and the grid below holds titled sections of live and video rows. initView
 * builds the grid and header, initData wires the three adapters and asks the presenter for data,
 * and the presenter answers through homeData or showError. homeData clears and refills the shared
 * lists anchorData, bannerData and snapData, which the adapters and click handlers read by
 * position. The isLoading flag stops tab, swipe and foreground triggers from starting a new
 * request while one is pending. EventBus events remove rows, force reloads or patch scores in
 * place.
 */
package org.pelribex.livePlay.module.main.home

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dradalix.baselibrary.base.BaseMvpFrag
import com.dradalix.baselibrary.comment.calcViewer
import com.dradalix.baselibrary.comment.loop
import com.dradalix.baselibrary.utils.SPUtils
import kotlin.random.Random
import kotlinx.android.synthetic.main.frag_home.view.*
import kotlinx.android.synthetic.main.home_head_layout.view.*
import org.pelribex.livePlay.R
import org.pelribex.livePlay.core.adapter.BaseAdapterHelper
import org.pelribex.livePlay.core.adapter.BaseDecorationAdapter
import org.pelribex.livePlay.core.adapter.BaseQuickAdapter
import org.pelribex.livePlay.core.adapter.QuickAdapter
import org.pelribex.livePlay.entity.LiveUser
import org.pelribex.livePlay.event.AnchorChangeEvent
import org.pelribex.livePlay.event.BackgroundToForegroundEvent
import org.pelribex.livePlay.event.UpdateBallScoreEvent
import org.pelribex.livePlay.impl.OnTabSelected
import org.pelribex.livePlay.injection.component.DaggerHomeComponent
import org.pelribex.livePlay.module.main.home.presenter.HomePresenter
import org.pelribex.livePlay.module.main.home.procotol.HomeData
import org.pelribex.livePlay.module.main.home.view.HomeView
import org.pelribex.livePlay.utils.FootBallUtils
import org.pelribex.livePlay.widget.discretescrollview.DSVOrientation
import org.pelribex.livePlay.widget.discretescrollview.transform.ScaleTransformer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment : BaseMvpFrag<HomePresenter>(), HomeView, OnTabSelected {
    /**
     * Grid adapter over anchorData, with headView passed in as its header; its positions are used
     * directly as anchorData indices in the click handler.
     */
    private lateinit var adapter: BaseDecorationAdapter<LiveUser>
    private lateinit var snapAdapter: QuickAdapter<LiveUser>
    private lateinit var bannerAdapter: QuickAdapter<LiveUser>
    private lateinit var headView: View
    /**
     * Holds section title rows (isTitle true) each followed by that section's items, so one list
     * feeds both title and item layouts.
     */
    private val anchorData: ArrayList<LiveUser> by lazy { ArrayList<LiveUser>() }
    private val bannerData: ArrayList<LiveUser> by lazy { ArrayList<LiveUser>() }
    /**
     * Copied from banner_type on every homeData; the value 2 switches the banner to img with no
     * overlay or click, and makes the grid show plain titles instead of match info.
     */
    private var currentType = 2
    private val snapData: ArrayList<LiveUser> by lazy { ArrayList<LiveUser>() }
    private var isCurrent: Boolean = false
    /**
     * Starts true because initData sends the first request itself; it becomes false only in
     * homeData or showError, so refresh triggers are skipped while a request is pending.
     */
    private var isLoading: Boolean = true
    /**
     * Reloads only for tab 0, and only after the fragment is initialised and no request is
     * pending.
     */
    override fun tabSelected(position: Int) {
        if (!isInit()) return
        if (position == 0) {
            if (!isLoading) {
                //自动刷新数据
                if (SPUtils.getBoolean(activity, "app_hidden_version", false)) {
                    presenter.getCheckData()
                } else {
                    presenter.getHome()
                }
                isLoading = true
            }
        }
    }

    override fun injection() {
        DaggerHomeComponent.builder().activityComponent(activityComponent).build()
            .inject(this)
        presenter.setView(this)
    }

    override fun getLayoutId(): Int = R.layout.frag_home

    override fun initView() {
        EventBus.getDefault().register(this)
        // Two spans per row; the span lookup set in initData makes the header and view type 1 take
        // the full width.
        mView!!.recyclerView.layoutManager = GridLayoutManager(activity, 2)
        val activity = activity!!
        // Passing the RecyclerView as parent with attach false gives the header the right layout
        // params without adding it to the list; the grid adapter shows it.
        headView = LayoutInflater.from(activity).inflate(R.layout.home_head_layout, mView!!.recyclerView, false)
        headView.snapRecycler.layoutManager = LinearLayoutManager(activity!!, RecyclerView.HORIZONTAL, false)
    }

    override fun initData() {
        adapter = object : BaseDecorationAdapter<LiveUser>(
            activity, R.layout.item_decoration_title, R.layout.item_anchor_live,
            anchorData, headView
        ) {
            override fun convert(helper: BaseAdapterHelper, item: LiveUser) {
                if (item.isTitle) {
                    helper.getTextView(R.id.tvMatchTitle).text = item.baseTitle
                } else {
                    Glide.with(this@HomeFragment).load(item.cover).apply(
                        RequestOptions()
                            .error(R.drawable.draw_live_default).placeholder(R.drawable.draw_live_default)
                    ).into(helper.getImageView(R.id.ivHeader))
                    helper.getTextView(R.id.tvAnchorName).text = item.username
                    // Video rows always use the plain-title layout, whatever the banner type.
                    if (currentType == 2 || item.isVideo) {
                        helper.getTextView(R.id.tvLeagueInfo).text = item.title
                        helper.getView(R.id.ivAnchorLogo).visibility = View.GONE
                        helper.getTextView(R.id.tvCount).text = ""
                    } else {
                        helper.getView(R.id.ivAnchorLogo).visibility = View.VISIBLE
                        // If calcViewer throws, the count is left blank instead of failing the
                        // bind.
                        helper.getTextView(R.id.tvCount).text = try {
                            item.viewer.calcViewer()
                        } catch (e: Exception) {
                            ""
                        }
                        helper.getTextView(R.id.tvLeagueInfo).text =
                            "${item.league_name_zh} ${item.home_team_zh} VS ${item.away_team_zh}"
                    }
                }
            }
        }
        bannerAdapter = object : QuickAdapter<LiveUser>(
            activity, R.layout.item_home_banner, bannerData
        ) {
            // Full screen width in pixels, read once when the adapter is created.
            private val itemWidth = requireContext().resources.displayMetrics.widthPixels
            override fun convert(helper: BaseAdapterHelper, item: LiveUser) {

                (helper.itemView.layoutParams as RecyclerView.LayoutParams).apply {
                    // With a 1080 px screen the card is 918 px wide and 1080 × 0.85 × 0.4601227 ≈
                    // 422 px tall.
                    width = (itemWidth * 0.85).toInt()
                    height = (itemWidth * 0.85f * 0.4601227f).toInt()
                }
                Glide.with(this@HomeFragment).load(if (currentType == 2) item.img else item.cover)
                    .apply(
                        RequestOptions()
                            .error(R.drawable.draw_live_default)
                            .placeholder(R.drawable.draw_live_default)
                    )
                    .into(helper.getImageView(R.id.ivBg))
                if(currentType==2){
                    helper.getView(R.id.viewLayer).visibility = View.GONE
                    helper.getView(R.id.ivPlay).visibility = View.GONE

                }else {
                    helper.getView(R.id.viewLayer).visibility = View.VISIBLE
                    helper.getView(R.id.ivPlay).visibility = View.VISIBLE

                }
            }
        }
        headView.banner.apply {
            setItemTransitionTimeMillis(100)
            setItemTransformer(
                ScaleTransformer.Builder()
                    .setMinScale(0.90f)
                    .build()
            )
            setOrientation(DSVOrientation.HORIZONTAL)
            setSlideOnFling(false)

            // Inside apply this sets the banner's own adapter; the grid adapter is assigned
            // separately below.
            adapter = bannerAdapter
        }
        (mView!!.recyclerView.layoutManager as GridLayoutManager).setSpanSizeLookup(object :
            GridLayoutManager.SpanSizeLookup() {
            // A header position or view type 1 spans both columns; every other row takes one of
            // the two.
            override fun getSpanSize(position: Int): Int =
                if (adapter.isHeader(position) || adapter.getItemViewType(position) == 1) 2 else 1

        })
        mView!!.recyclerView.adapter = adapter
        snapAdapter = object : QuickAdapter<LiveUser>(activity, R.layout.item_snap, snapData) {
            private val itemWidth =
                (requireContext().resources.displayMetrics.widthPixels * 0.43).toInt()
            private val margin = (requireContext().resources.displayMetrics.widthPixels * 0.028).toInt()
            override fun convert(helper: BaseAdapterHelper, item: LiveUser) {
                (helper.itemView.layoutParams as RecyclerView.LayoutParams).apply {
                    // The itemView tag, cast to Int, is compared with the last index so that only
                    // the final card also gets an end margin; every other card has its end margin
                    // reset to 0 because views are recycled.
                    if (helper.itemView.tag as Int == snapData.size - 1) {
                        marginEnd = margin
                    } else {
                        marginEnd = 0
                    }
                    marginStart = margin
                    width = itemWidth
                }
                helper.getTextView(R.id.tv_home_name).text = item.home_team_zh
                helper.getTextView(R.id.tv_away_name).text = item.away_team_zh
                helper.getTextView(R.id.tv_league_name).text = item.league_name_zh
                Glide.with(this@HomeFragment).load(item.home_logo)
                    .apply(RequestOptions().error(if (item.tournament_type == 1) R.mipmap.icon_basket_default else R.mipmap.icon_foot_default))
                    .into(helper.getImageView(R.id.iv_home_logo))
                Glide.with(this@HomeFragment).load(item.away_logo)
                    .apply(RequestOptions().error(if (item.tournament_type != 1) R.mipmap.icon_foot_default else R.mipmap.icon_basket_default))
                    .into(helper.getImageView(R.id.iv_away_logo))
                // State 0 shows "-" for both scores instead of the stored numbers.
                helper.getTextView(R.id.tv_home_score)
                    .text = if (item.state == 0) "-" else item.home_score.toString()
                helper.getTextView(R.id.tv_away_score)
                    .text = if (item.state == 0) "-" else item.away_score.toString()
                helper.getTextView(R.id.tvTime).text =
                    FootBallUtils.getMmHh(item.match_time_int)


            }


        }
        headView.snapRecycler.adapter = snapAdapter

        // A stored boolean under "app_hidden_version" chooses getCheckData over getHome; every
        // reload path in this class makes the same choice.
        if (SPUtils.getBoolean(activity, "app_hidden_version", false)) {
            presenter.getCheckData()
        } else {
            presenter.getHome()
        }
    }

    override fun initEvent() {
        adapter.setOnItemClickListener(object : BaseDecorationAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                try {
                    // The ballInfo screen opens only when currentType is 1 and the row is not a
                    // video; all other taps go to replay. Any exception from indexing or
                    // navigation is caught and the tap is dropped.
                    if (currentType == 1 && !anchorData[position].isVideo) {
                        // Before the row is passed on as the "user" parcel, its match time is set
                        // to one hour before now, in epoch seconds.
                        anchorData[position].match_time_int =
                            (System.currentTimeMillis() / 1000 - 60 * 60).toInt()
                        ARouter.getInstance().build("/ball/ballInfo")
                            .withLong("id", anchorData[position].tournament_id)
                            .withInt("type", anchorData[position].type)
                            .withString("url", anchorData[position].url)
                            .withString("roomId", anchorData[position].roomid)
                            .withParcelable("user", anchorData[position])
                            .navigation()
                    } else {
                        ARouter.getInstance().build("/ball/replay")
                            .withString("url", anchorData[position].video_url)
                            .withString("roomId", anchorData[position].roomid)
                            .withInt("id", anchorData[position].id)
                            .withString("title", anchorData[position].title)
                            .navigation()
                    }
                } catch (e: Exception) {
                }


            }
        })
        mView!!.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                if (!isLoading) {
                    if (SPUtils.getBoolean(activity, "app_hidden_version", false)) {
                        presenter.getCheckData()
                    } else {
                        presenter.getHome()
                    }
                    isLoading = true


                }
            }


        })
        bannerAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // When currentType is 2 a banner tap does nothing.
                if (currentType != 2) {
                    bannerData[position].match_time_int =
                        (System.currentTimeMillis() / 1000 - 60 * 60).toInt()
                    ARouter.getInstance().build("/ball/ballInfo")
                        .withLong("id", bannerData[position].tournament_id)
                        .withInt("type", bannerData[position].type)
                        .withString("url", bannerData[position].url)
                        .withString("roomId", bannerData[position].roomid)
                        .withParcelable("user", bannerData[position])
                        .navigation()
                }
            }

        })
        snapAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                val anchor = snapData[position].anchor
                // A match with no anchors ignores the tap.
                if (anchor.isNullOrEmpty()) return
                // A lone anchor with member_id 133 is copied onto the match as is; the random pick
                // below covers every other case.
                if (anchor.size == 1&&anchor[0].member_id==133) {
                    snapData[position].apply {
                        url = anchor[0].url
                        roomid = anchor[0].roomid
                        tv_id = anchor[0].tv_id
                        member_id = anchor[0].member_id
                        roomid = anchor[0].roomid
                        username = anchor[0].username
                    }
                } else {
                    // Only anchors whose member_id is not 133 are candidates here, unless there are
                    // no others, and one of them is picked at random on each tap, so repeated taps
                    // on the same match can open different rooms.
                    val candidates = anchor.filter { it.member_id != 133 }.ifEmpty { anchor }
                    val live = candidates[Random.nextInt(candidates.size)]
                    snapData[position].apply {
                        url = live.url
                        roomid = live.roomid
                        tv_id = live.tv_id
                        member_id = live.member_id
                        roomid = live.roomid
                        username = live.username
                    }
                }
                // The snapData entry now carries the chosen anchor's url and room, and it is sent
                // whole as the "user" parcel.
                ARouter.getInstance().build("/ball/ballInfo")
                    .withLong("id", snapData[position].tournament_id)
                    .withInt("type", snapData[position].type)
                    .withString("url", snapData[position].url)

                    .withString("roomId", snapData[position].roomid)
                    .withParcelable("user", snapData[position])
                    .navigation()

            }
        })
    }

    /**
     * Rebuilds every list from scratch, so rows that no longer appear in the response are dropped
     * rather than merged.
     */
    override fun homeData(data: HomeData) {
        try {
            mView!!.swipeRefresh.isRefreshing = false
            currentType = data.banner_type
            anchorData.clear()
            bannerData.clear()
            snapData.clear()
            data.banner?.apply { bannerData.addAll(this) }
            data.wonderful_match?.apply {
                // This title row is added whenever wonderful_match is non-null, even if the list
                // is empty, whereas the videos title below needs at least one video.
                anchorData.add(LiveUser().apply {
                    isTitle = true
                    baseTitle = "精彩赛事"
                })

                anchorData.addAll(this)
            }
            data.videos?.apply {
                if (isNotEmpty()) {
                    anchorData.add(LiveUser().apply {
                        isTitle = true
                        baseTitle = "竞技游戏"
                    })
                    for (i in this) {
                        // Marking videos makes the grid bind them with the plain-title layout and
                        // send taps to replay.
                        i.isVideo = true
                    }
                    anchorData.addAll(this)
                }
            }
            // The empty image is hidden here when rows exist and shown otherwise; onAnchorChange
            // also shows it once every row is removed.
            headView.ivEmpty.visibility = if (anchorData.isNotEmpty()) View.GONE else View.VISIBLE
            data.hot_match?.apply {
                snapData.addAll(this)
                // The snap adapter is notified only when hot_match is non-null; the other two
                // adapters are always notified below.
                snapAdapter.notifyDataSetChanged()
            }

            adapter.notifyDataSetChanged()
            bannerAdapter.notifyDataSetChanged()
            // The hot strip and its title are hidden when no hot matches came back.
            if (snapData.isEmpty()) {
                headView.tvHotTitle.visibility = View.GONE
                headView.snapRecycler.visibility = View.GONE

            } else {
                headView.tvHotTitle.visibility = View.VISIBLE
                headView.snapRecycler.visibility = View.VISIBLE
            }

        } catch (e: Exception) {
        }
        // Runs after the try block, so the flag is cleared even if binding threw partway.
        isLoading = false


    }

    /**
     * Ends the pending request so later triggers may reload; only String messages become a toast.
     */
    override fun showError(msg: Any?) {
        isLoading = false
        mView!!.swipeRefresh.isRefreshing = false
        if (msg is String) {
            showToast(msg)
        }
    }

    /**
     * For "delete", removes the row that loop returns for the event's tv_id from the grid and the
     * banner, then reloads if the grid is left empty or a section has lost all its items. Any
     * other action reloads at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnchorChange(event: AnchorChangeEvent) {
        try {
            if (!isInit()) return
            if (event.action == "delete") {
                if (anchorData.isNullOrEmpty())
                    return
                // Only the row that loop returns is removed, so at most one row per list goes per
                // event.
                anchorData.loop { it.tv_id == event.tvId }?.apply {
                    anchorData.remove(this)
                    adapter.notifyDataSetChanged()

                }
                bannerData.loop { it.tv_id == event.tvId }?.apply {
                    bannerData.remove(this)
                    bannerAdapter.notifyDataSetChanged()
                }
                // An empty grid shows the empty image and asks for fresh data.
                if (anchorData.isEmpty()) {
                    headView.ivEmpty.visibility = View.VISIBLE
                    isLoading = true

                    if (SPUtils.getBoolean(activity, "app_hidden_version", false)) {
                        presenter.getCheckData()
                    } else {
                        presenter.getHome()
                    }

                } else if (anchorData.size >= 2) {
                    // Two title rows at the top mean the first section has no items left, so the
                    // whole page is reloaded.
                    if (anchorData[0].isTitle && anchorData[1].isTitle) {
                        isLoading = true
                        if (SPUtils.getBoolean(activity, "app_hidden_version", false)) {
                            presenter.getCheckData()
                        } else {
                            presenter.getHome()
                        }
                    }

                }

            } else {
                // This branch reloads even if a request is already pending, because it does not
                // check isLoading.
                isLoading = true

                if (SPUtils.getBoolean(activity, "app_hidden_version", false)) {
                    presenter.getCheckData()
                } else {
                    presenter.getHome()
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * On return to the foreground, reloads unless a request is already pending.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun backToForeEvent(event: BackgroundToForegroundEvent) {
        if (!isLoading) {
            if (SPUtils.getBoolean(activity, "app_hidden_version", false)) {
                presenter.getCheckData()
            } else {
                presenter.getHome()
            }
            isLoading = true

        }
    }

    /**
     * Patches one hot match in place; a score of -1 means that side is left unchanged, so an event
     * may update one score, both or neither.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateScore(event: UpdateBallScoreEvent) {
        if (snapData.isNullOrEmpty()) return
        snapData.loop { it.tournament_id == event.tournamentId }?.apply {
            if (event.awayScore != -1) {
                away_score = event.awayScore
                // Each changed side triggers its own item refresh at the match's current index.
                snapAdapter.notifyItemChanged(snapData.indexOf(this))
            }
            if (event.homeScore != -1) {
                home_score = event.homeScore
                snapAdapter.notifyItemChanged(snapData.indexOf(this))
            }
        }

    }

    /**
     * Pairs with the register call in initView so the bus stops delivering to a destroyed
     * fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)

    }
}
