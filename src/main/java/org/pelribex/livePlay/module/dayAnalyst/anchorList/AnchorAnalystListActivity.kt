/*
 * Shows one analyst's profile header above a paged list of their recommendation plans, which can
 * be filtered by sport. initData reads the id and avatar from the intent, builds the adapter
 * around the header view, blurs the avatar into the header background, and asks the presenter for
 * both the profile and the first page. The presenter answers through showInfo, showList and
 * showError. The fields page and type are shared by load-more, the filter dialog and those
 * callbacks: load-more increments page, while a filter change resets page to 1 and clears mData
 * before fetching again. headView is inflated in initView and must exist before initData hands it
 * to the adapter.
 */
package org.pelribex.livePlay.module.dayAnalyst.anchorList

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.appbar.AppBarLayout
import com.dradalix.baselibrary.base.BaseMvpAct
import com.dradalix.baselibrary.utils.AppTools

import kotlinx.android.synthetic.main.activity_anchor_analyst.*
import kotlinx.android.synthetic.main.head_anchor_analyst_detials.view.*

import org.pelribex.livePlay.R
import org.pelribex.livePlay.core.adapter.BaseAdapterHelper
import org.pelribex.livePlay.core.adapter.BaseQuickAdapter
import org.pelribex.livePlay.core.adapter.ELoadState
import org.pelribex.livePlay.core.adapter.QuickAdapter
import org.pelribex.livePlay.entity.AnalystDetailsBase
import org.pelribex.livePlay.injection.component.DaggerAnchorAnalystComponent
import org.pelribex.livePlay.module.dayAnalyst.anchorList.presenter.AnchorAnalystPresenter
import org.pelribex.livePlay.module.dayAnalyst.anchorList.view.AnchorAnalystView
import org.pelribex.livePlay.module.dayAnalyst.details.AnalystActivity
import org.pelribex.livePlay.utils.FastBlur
import org.pelribex.livePlay.dialog.DialogRecommendSelector

class AnchorAnalystListActivity : BaseMvpAct<AnchorAnalystPresenter>(), AnchorAnalystView {
    override fun inject() {
        // setView links the presenter's callbacks back to this activity, so it can only run after
        // Dagger has injected the presenter.
        DaggerAnchorAnalystComponent.builder().activityComponent(actComponent).build().inject(this)
        presenter.setView(this)
    }

    /**
     * This is the adapter's backing list. It is changed in place and then followed by
     * notifyDataSetChanged.
     */
    val mData by lazy { ArrayList<AnalystDetailsBase>() }

    private lateinit var adapter: QuickAdapter<AnalystDetailsBase>

    private lateinit var headView: View

    /**
     * The anchor id from the intent. It falls back to 0 when the extra is missing.
     */
    private var id = 0L
    /**
     * The filter code sent to getAnchorList: 0 means all, 1 football, 2 basketball, as set by the
     * selector dialog.
     */
    var type = 0
    /**
     * The 1-based page number. Load-more increments it and a filter change resets it to 1.
     */
    var page = 1

    override fun getLayoutId() = R.layout.activity_anchor_analyst

    override fun initView() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The header is inflated against recyclerView with attach set to false, so it gets the
        // right layout params but is only added by the adapter.
        headView = LayoutInflater.from(this).inflate(R.layout.head_anchor_analyst_detials, recyclerView, false)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        setTransparentStatusBar()
        setStatusBarFontIconDark(true)
    }

    override fun initData() {
        id = intent.getLongExtra("id", 0)
        // This may be null. showInfo later replaces it with analyst_face.
        avatar = intent.getStringExtra("avatar")

        adapter = object : QuickAdapter<AnalystDetailsBase>(this, R.layout.item_anchor_analyst, mData, headView) {
            override fun convert(helper: BaseAdapterHelper, item: AnalystDetailsBase) {
                helper.getTextView(R.id.tv_league).text = item.league_name_zh
                helper.getTextView(R.id.tvTime).text = item.matches_time
                helper.getTextView(R.id.tvHomeName).text = item.home_name_zh
                helper.getTextView(R.id.tvAwayName).text = item.away_name_zh
                // Newlines are stripped so the content shows as one run of text.
                helper.getTextView(R.id.tvContent).text = item.content.replace("\n", "")
            }
        }
        recyclerView.adapter = adapter
        Glide.with(this)
                .asBitmap()
                .load(avatar)
                .listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                        // Returning true marks the failure as handled, so Glide does not pass the
                        // error to the ivAvatar target.
                        return true
                    }

                    override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        // A blurred copy at radius 90 fills the background. Returning false lets
                        // Glide still put the original bitmap into ivAvatar.
                        val blurBitmap = FastBlur().fastblur(resource, 90, headView.ivAnalystBlur)
                        headView.ivAnalystBlur.setImageBitmap(blurBitmap)

                        return false
                    }

                }).into(headView.ivAvatar)
        // The two requests are independent: the info fills the header and the list fills the rows.
        presenter.getAnchorInfo(id)
        presenter.getAnchorList(id, type, page)
        adapter.setLoadMoreEnable(recyclerView, recyclerView.layoutManager, LayoutInflater.from(this).inflate(R.layout.view_loadmore, recyclerView, false))
        // The state stays EMPTY until showList receives a page of at least 10 items, and that is
        // the only place that sets READY.
        adapter.setLoadStatue(ELoadState.EMPTY)
    }

    override fun initEvent() {
        adapter.setOnLoadListener(object : BaseQuickAdapter.OnLoadListener {
            override fun onLoadMore() {
                page++
                presenter.getAnchorList(id, type, page)
            }

        })
        // Fade in the app bar once the header has scrolled past 243dp
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // This is a running sum of dy since the listener was added, used as the scroll offset.
            private var allDy: Float = 0f
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                allDy += dy.toFloat()
                // Example: if 243dp is 729px, then allDy = 779 gives alp = 50, and a = 50/100*255
                // = 127. The alpha reaches 255 after 100 more pixels of scrolling.
                val alp = allDy - AppTools.dp2px(this@AnchorAnalystListActivity, 243f)
                var a = 0
                if (alp > 0) {
                    a = (alp / 100 * 0xff).toInt()
                    if (a > 0xff) a = 0xff
                }
                // Only the alpha changes. The RGB stays fixed at 76, 190, 81.
                appbar.setBackgroundColor(Color.argb(a, 76, 190, 81))
            }
        })

        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                val bean = mData[position]
                ARouter.getInstance().build("/recommend/analyst")
                        .withInt("analystId", bean.recommend_id.toInt())
                        .withString("avatar", avatar)
                        .navigation()
                // When an AnalystActivity instance already exists, this list finishes after
                // navigating.
                if (AnalystActivity.instance != null) {
                    finish()
                }
            }

        })

        headView.tvSelector.setOnClickListener {
            // The selector stays marked as selected while the dialog is open, and any option click
            // clears it.
            headView.tvSelector.isSelected = true
            val location = IntArray(2)
            it.getLocationOnScreen(location)
            // The dialog is placed at the selector's screen y plus the status bar height.
            DialogRecommendSelector(this)
                    .setLocation(location[1] + AppTools.getStatusBarHeight(this))
                    .setOnClickListener(View.OnClickListener { view ->
                        headView.tvSelector.isSelected = false
                        // flag is set only when the type actually changes, so picking the current
                        // filter triggers no reload.
                        var flag = false
                        view?.run {
                            when (id) {
                                R.id.tvAll -> {
                                    if (type != 0) {
                                        headView.tvSelector.text = "全部方案"
                                        type = 0
                                        flag = true
                                    }
                                }
                                R.id.tvBasketBall -> {
                                    if (type != 2) {
                                        headView.tvSelector.text = "只看篮球"
                                        type = 2
                                        flag = true
                                    }
                                }
                                R.id.tvFootBall -> {
                                    if (type != 1) {
                                        headView.tvSelector.text = "只看足球"
                                        type = 1
                                        flag = true
                                    }
                                }
                            }
                        }
                        if (flag) {
                            // Paging is reset and old rows are cleared first, so page 1 of the new
                            // type does not get appended to the previous list.
                            page = 1
                            mData.clear()
                            adapter.notifyDataSetChanged()
                            presenter.getAnchorList(id, type, page)
                        }
                    }).show()
        }
        headView.tvWeCharAccount.setOnLongClickListener {
            try {
                // Only non-blank trimmed text is copied. Any exception is swallowed and the
                // listener returns true, consuming the long press either way.
                if (!TextUtils.isEmpty(headView.tvWeCharAccount.text.toString().trim())) {
                    val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    cmb.setPrimaryClip(ClipData.newPlainText("Label", headView.tvWeCharAccount.text.toString().trim()))
                    showToast("复制成功")
                }
            } catch (e: Exception) {
            }
            return@setOnLongClickListener true
        }
    }

    private var avatar: String? = null

    override fun showInfo(info: AnalystDetailsBase?) {
        info?.let {
            headView.tvName.text = info.analyst_name
            // The icon is hidden only when analyst_weixin is null; an empty string still shows it.
            if (it.analyst_weixin == null)
                headView.ivWeChat.visibility = View.GONE
            else headView.ivWeChat.visibility = View.VISIBLE
            headView.tvWeCharAccount.text = info.analyst_weixin
            headView.tvDesc.text = info.analyst_content
            // total, maxred and linkred are shown as they are, and red gets a percent sign.
            headView.tvPlanCount.text = "方案: ${info.total}"
            headView.tvMaxRate.text = "${info.maxred}"
            headView.tvSevenRed.text = "${info.linkred}"
            headView.tvSevenWinRate.text = "${info.red}%"
            // This replaces the intent's avatar, so later item clicks pass this profile's face to
            // the details screen.
            avatar = info.analyst_face
        }

    }

    override fun showList(list: List<AnalystDetailsBase>?) {
        // The state is reset to EMPTY first, so a null or short page leaves load-more off.
        adapter.setLoadStatue(ELoadState.EMPTY)
        list?.let {
            mData.addAll(it)
            adapter.notifyDataSetChanged()
            // Example: a page of 10 items sets READY for another load, while 9 items leaves EMPTY
            // and is treated as the last page.
            if (it.size >= 10) adapter.setLoadStatue(ELoadState.READY)
        }
    }

    override fun showError(any: Any?) {
        // A failed request also disables further load-more.
        adapter.setLoadStatue(ELoadState.EMPTY)
    }

}
