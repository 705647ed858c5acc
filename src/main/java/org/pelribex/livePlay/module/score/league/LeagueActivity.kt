/*
 * Shows a three-column grid of leagues, grouped under title rows, where the user ticks which
 * leagues to show for football (type 1) or basketball, along with a running "hidden matches"
 * count. The presenter is handed the starting selection and mode, then loads the leagues into
 * mData through showLeague. The adapter, the buttons and the side bar all edit the isCheckBox
 * flags in mData and the currentType mode. In normal mode, confirming writes the chosen league ids
 * and mode into the shared SignFootBallData or SignBasketBallData instance. In match-list mode,
 * the choice is instead returned to the caller as an activity result, and the hidden count is
 * worked out through EventBus events.
 */
package org.pelribex.livePlay.module.score.league

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.dradalix.baselibrary.base.BaseMvpAct
import com.dradalix.baselibrary.comment.loop
import kotlinx.android.synthetic.main.activity_league.*
import org.pelribex.livePlay.R
import org.pelribex.livePlay.core.adapter.BaseAdapterHelper
import org.pelribex.livePlay.core.adapter.BaseDecorationAdapter
import org.pelribex.livePlay.entity.SelectionBase
import org.pelribex.livePlay.event.CalcHiddenNum
import org.pelribex.livePlay.event.CalcHiddenResult
import org.pelribex.livePlay.injection.component.DaggerLeagueListComponent
import org.pelribex.livePlay.module.score.BallShowType
import org.pelribex.livePlay.module.score.basket.procotol.SignBasketBallData
import org.pelribex.livePlay.module.score.football.procotol.SignFootBallData
import org.pelribex.livePlay.module.score.league.presenter.LeaguePresenter
import org.pelribex.livePlay.module.score.league.view.LeagueView
import org.pelribex.livePlay.utils.TopSmoothScroller
import org.pelribex.livePlay.widget.SideBar
import org.pelribex.livePlay.widget.SmoothCheckBox
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LeagueActivity : BaseMvpAct<LeaguePresenter>(), LeagueView {

    override fun inject() {
        DaggerLeagueListComponent.builder().activityComponent(actComponent).build().inject(this)
        presenter.setView(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_league
    }

    override fun initView() {
        setSupportActionBar(toolbar)
        val layoutManager = GridLayoutManager(this, 3)
        recyclerView.layoutManager = layoutManager
        // Each row for which adapter.isHorzontal returns true spans all three columns, and every
        // other row takes one, so league cells sit three to a line. The adapter is lateinit and is
        // read here only when the grid lays out, so it must be assigned before the first layout
        // pass.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (adapter.isHorzontal(position)) layoutManager.spanCount else 1
            }
        }

    }

    private val mData: ArrayList<SelectionBase> by lazy {
        ArrayList<SelectionBase>()
    }
    //类型 1 足球 其他为篮球
    private var ballType = 1
    //是否为赛事列表 选择赛事
    private var isMatchList = false
    //当前选择类型
    var currentType = BallShowType.Hot

    private lateinit var adapter: BaseDecorationAdapter<SelectionBase>
    /**
     * Registration here is paired with the unregister in onDestroy; calcHiddenResult is the
     * subscriber that receives events.
     */
    override fun initData() {
        EventBus.getDefault().register(this)
        ballType = intent.getIntExtra("type", 1)
        isMatchList = intent.getBooleanExtra("isMatchList", false)
        // Normal mode starts from the mode last saved in the shared football or basketball data,
        // while match-list mode starts as All.
        currentType = if (!isMatchList) {
            if (ballType == 1) SignFootBallData.instances.selectType else SignBasketBallData.instances.selectType
        } else {
            BallShowType.All
        }
        if (!isMatchList) {
            presenter.setLeague(currentType, if (ballType == 1) SignFootBallData.instances.leagueList else SignBasketBallData.instances.leagueList)
            tvHideCount.text = "隐藏${if (ballType == 1) SignFootBallData.instances.hideNum else SignBasketBallData.instances.hideNum}场"
        } else {
            tvHideCount.text = "隐藏${intent.getIntExtra("hiddenNum", 0)}场"
            // A non-empty filterArray turns the mode to Random. For example, "3,,7" splits into
            // "3", "" and "7", the empty part is dropped, and 3 and 7 go to the presenter as Long
            // ids. If filterArray is empty, the presenter is not given a selection and the mode
            // stays All.
            val filterArray: String? = intent.getStringExtra("filterArray")
            if (!TextUtils.isEmpty(filterArray)) {
                currentType = BallShowType.Random
                presenter.setLeague(currentType, filterArray?.split(",")?.filterNot(TextUtils::isEmpty)?.map(String::toLong))
            }
        }
        val date = intent.getStringExtra("date")
        adapter = object : BaseDecorationAdapter<SelectionBase>(this, R.layout.item_title, R.layout.item_league, mData) {
            override fun convert(helper: BaseAdapterHelper, item: SelectionBase) {
                if (item.isTitle) {
                    val text = helper.getTextView(R.id.tvTitle)
                    // Title rows whose sort is "Hot" show the hot flag and a fixed label; every
                    // other title shows its sort text and hides the flag.
                    text.text = if ("Hot" == item.sort) {
                        helper.getView<View>(R.id.ivHotFlag).visibility = View.VISIBLE
                        "热门精选"
                    } else {
                        helper.getView<View>(R.id.ivHotFlag).visibility = View.GONE
                        item.sort
                    }
                } else {
                    val text = helper.getTextView(R.id.tv_content)
                    text.text = item.gb_short
                    val checkbox = helper.getView<SmoothCheckBox>(R.id.rb_radiobutton)
                    checkbox.setChecked(item.isCheckBox, true)
                    // The listener is set again on each bind, so it always toggles the item
                    // currently bound to this row. Any manual toggle makes the selection custom,
                    // so the mode becomes Random.
                    helper.itemView.setOnClickListener {
                        currentType = BallShowType.Random
                        item.isCheckBox = !item.isCheckBox
                        checkbox.setChecked(item.isCheckBox, true)
                        calcHiddenNum()
                    }
                }
            }
        }
        recyclerView.adapter = adapter
        presenter.getLeague(ballType.toString(), date)
    }


    override fun initEvent() {
        tvConfirm.setOnClickListener {
            // An Empty mode means nothing is ticked, so confirming is refused and the screen stays
            // open.
            if (currentType == BallShowType.Empty) {
                showToast("请选择一场赛事")
                return@setOnClickListener
            }
            if (!isMatchList) {
                // In All mode the stored league list is left as it is; only selectType records
                // All. distinct keeps each league id once even when several rows carry it.
                if (currentType != BallShowType.All) {
                    val arrays = mData.filter { it.isCheckBox }.map { it.league_id }.distinct()
                    if (ballType == 1) SignFootBallData.instances.leagueList = arrays else SignBasketBallData.instances.leagueList = arrays
                }
                if (ballType == 1) {
                    SignFootBallData.instances.selectType = currentType
                } else {
                    SignBasketBallData.instances.selectType = currentType
                }
            } else {
                transLayout.showProgress()
                // Result type 0 means all leagues. Type 1 carries the ticked ids joined with
                // commas, for example "3,7".
                if (currentType == BallShowType.All) {
                    setResult(RESULT_OK, Intent().putExtra("type", 0))
                } else {
                    val arrays = mData.filter { it.isCheckBox }.map { it.league_id }.distinct()
                    setResult(RESULT_OK, Intent().putExtra("type", 1).putExtra("arrays", arrays.joinToString(",")))
                }
            }
            finish()
        }
        tvSelectAll.setOnClickListener {
            // Text is set straight to 0 hidden, because with every league ticked nothing is
            // filtered out, so calcHiddenNum is skipped.
            if (currentType != BallShowType.All) {
                mData.forEach { it.isCheckBox = true }
                adapter.notifyDataSetChanged()
                currentType = BallShowType.All
            }
            tvHideCount.text = "隐藏0场"
        }
        tvCheckNull.setOnClickListener {
            if (currentType != BallShowType.Empty) {
                mData.forEach { it.isCheckBox = false }
                adapter.notifyDataSetChanged()
                currentType = BallShowType.Empty
                calcHiddenNum()
            }
        }
        tvHot.setOnClickListener {

            if (currentType != BallShowType.Hot) {
                currentType = BallShowType.Hot
                mData.forEach { it.isCheckBox = false }
                // Hot mode ticks only the rows whose level is 1, after clearing all the others.
                mData.filter { it.level == 1 }.forEach { it.isCheckBox = true }
                adapter.notifyDataSetChanged()
                calcHiddenNum()
            }
        }
        appbar.setOnClickListener {
            recyclerView.scrollToPosition(0)
        }
        slideBar.setOnTouchingLetterChangedListener(object : SideBar.OnTouchingLetterChangedListener {
            override fun onUpEvent(s: String) {
                if (mData.isNotEmpty()) {
                    // The "#" letter maps to the Hot title row, and other letters map to the title
                    // whose sort equals the letter. When loop yields a row, its index in mData
                    // becomes the scroll target. onUpEvent scrolls smoothly, while
                    // onTouchingLetterChanged jumps at once.
                    val findResult = mData.loop { it.isTitle && if ("#" == s) it.sort == "Hot" else it.sort == s }
                    findResult?.let {
                        val topSmoothScroller = TopSmoothScroller(this@LeagueActivity)
                        topSmoothScroller.targetPosition = mData.indexOf(it)
                        recyclerView.layoutManager?.startSmoothScroll(topSmoothScroller)
                    }
                }
            }

            override fun onTouchingLetterChanged(s: String) {
                if (mData.isNotEmpty()) {
                    val findResult = mData.loop { it.isTitle && if ("#" == s) it.sort == "Hot" else it.sort == s }
                    findResult?.let {
                        recyclerView.scrollToPosition(mData.indexOf(it))
                    }
                }
            }
        })
    }

    /**
     * 统计隐藏赛事
     */
    fun calcHiddenNum() {
        // Match-list mode does not count here. It posts the ticked ids, and the label changes only
        // when a CalcHiddenResult event reaches calcHiddenResult.
        if (isMatchList) {
            EventBus.getDefault().post(CalcHiddenNum(mData.filter { it.isCheckBox }.map { it.league_id }.distinct()))
        } else {
            // With nothing ticked, every match in dataResource is hidden, so the count is its
            // size, or 0 when it is null.
            if (currentType == BallShowType.Empty) {
                tvHideCount.text = "隐藏${if (ballType == 1) SignFootBallData.instances.dataResource?.size ?: 0 else SignBasketBallData.instances.dataResource?.size
                        ?: 0}场"
            } else if (ballType == 1) {
                // The saved hideNum is reused only when both the saved mode and the current mode
                // are Hot. Otherwise the count is worked out again from dataResource.
                if (SignFootBallData.instances.selectType == BallShowType.Hot && SignFootBallData.instances.selectType == currentType) {
                    tvHideCount.text = "隐藏${SignFootBallData.instances.hideNum}场"
                } else {
                    if (SignFootBallData.instances.dataResource != null) {
                        // Counts the matches whose league is not ticked. For example, league ids
                        // 1, 1, 2 and 5 with 1 and 2 ticked give 1 hidden. When dataResource is
                        // null, the label is left unchanged.
                        val arrays = mData.filter { it.isCheckBox }.map { it.league_id }.distinct()
                        tvHideCount.text = "隐藏${SignFootBallData.instances.dataResource?.filter { it.league_id !in arrays }?.size
                                ?: 0}场"

                    }
                }
            } else {
                if (SignBasketBallData.instances.selectType == BallShowType.Hot && SignBasketBallData.instances.selectType == currentType) {
                    tvHideCount.text = "隐藏${SignBasketBallData.instances.hideNum}场"
                } else {
                    if (SignBasketBallData.instances.dataResource != null) {
                        val arrays = mData.filter { it.isCheckBox }.map { it.league_id }.distinct()
                        tvHideCount.text = "隐藏${SignBasketBallData.instances.dataResource?.filter { it.league_id !in arrays }?.size
                                ?: 0}场"

                    }
                }
            }
        }
    }

    /**
     * Appends to mData without clearing it first, so each call adds rows after any already shown.
     * A null list changes nothing.
     */
    override fun showLeague(data: List<SelectionBase>?) {
        data?.let {
            mData.addAll(it)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Runs on the main thread because it writes to a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun calcHiddenResult(event: CalcHiddenResult) {
        tvHideCount.text = "隐藏${event.count}场"
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
