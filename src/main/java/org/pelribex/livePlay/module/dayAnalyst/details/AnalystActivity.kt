/*
 * Shows one analyst's recommendation. The launching intent supplies an avatar url and an
 * analystId; the avatar is drawn and a blurred copy becomes the backdrop, while the presenter
 * fetches details that come back through showDetails. The fetched bean is kept so a card click can
 * open the anchor screen for the same analyst. Scrolling switches the toolbar colour, and a long
 * press copies the WeChat text.
 */
package org.pelribex.livePlay.module.dayAnalyst.details

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.core.widget.NestedScrollView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dradalix.baselibrary.base.BaseMvpAct
import com.dradalix.baselibrary.utils.AppTools
import kotlinx.android.synthetic.main.activity_analyst.*
import org.pelribex.livePlay.R
import org.pelribex.livePlay.entity.AnalystDetailsBase
import org.pelribex.livePlay.injection.component.DaggerAnalystDetailsComponent
import org.pelribex.livePlay.module.dayAnalyst.details.presenter.AnalystPresenter
import org.pelribex.livePlay.module.dayAnalyst.details.view.AnalystView
import org.pelribex.livePlay.utils.FastBlur

class AnalystActivity : BaseMvpAct<AnalystPresenter>(), AnalystView {
    
    private var bean: AnalystDetailsBase?=null
    companion object {
        /**
         * Points at the live activity from initView until onDestroy, and is null outside that
         * span.
         */
        var instance: AnalystActivity?= null
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_analyst
    }

    override fun inject() {
        DaggerAnalystDetailsComponent.builder()
            .activityComponent(actComponent)
            .build().inject(this)

        // The presenter needs its view set here, before initData calls getRecommend.
        presenter.setView(this)
    }

    override fun initView() {
        instance = this
        setSupportActionBar(toolbar)
        setTransparentStatusBar()
    }

    override fun initData() {
        val avatar = intent.getStringExtra("avatar")
        // A missing analystId becomes 0, and that value is still sent to the presenter.
        val id = intent.getIntExtra("analystId", 0)

        showInfo(avatar)

        presenter.getRecommend(id)
    }

    private fun showInfo(avatar: String?) {
        Glide.with(this).asBitmap().load(avatar)
            .listener(object :RequestListener<Bitmap> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                   // Returning true marks the failure as handled, so Glide does not pass it on to
                   // the ivAvatar target, and the blur view keeps whatever it showed before.
                   return true
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // The backdrop is blurred from the same decoded bitmap with radius 90, and
                    // ivAnalystBlur is passed to the blur helper as well.
                    val bitmap = FastBlur().fastblur(resource, 90, ivAnalystBlur)
                    ivAnalystBlur.setImageBitmap(bitmap)
                    // Returning false lets Glide also place the unblurred bitmap into ivAvatar.
                    return false
                }

            })
            .into(ivAvatar)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A reused activity refetches for the new id but does not reload the avatar. setIntent
        // makes later intent reads see the new extras.
        val id = intent?.getIntExtra("analystId", 0) ?: 0
        presenter.getRecommend(id)

        setIntent(intent)
    }

    override fun initEvent() {
        cardLayout.setOnClickListener(object :View.OnClickListener {
            override fun onClick(view: View) {
                ARouter.getInstance()
                    .build("/recommend/anchor")
                    .withLong("id", bean?.analyst_id?:0)
                    .withString("avatar", bean?.analyst_face)
                    .navigation()
            }
        })

        nestedContainer.setOnScrollChangeListener(object :NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                view: NestedScrollView,
                i: Int,
                i1: Int,
                i2: Int,
                i3: Int
            ) {
                val c = AppTools.dp2px(this@AnalystActivity, 243f)
                // i1 is the new vertical scroll offset. Alpha jumps between fully clear and fully
                // opaque green at the 243 dp mark, with no fade in between.
                val alpha = if (i1 > c) 255 else 0

                appbar.setBackgroundColor(Color.argb(alpha, 76, 190, 81))

            }
        })

        tvWeChat.setOnLongClickListener(object :View.OnLongClickListener {
            override fun onLongClick(view: View): Boolean {
                try {
                    if (TextUtils.isEmpty(tvWeChat.text.toString().trim())) {
                        // Returning true consumes the long press even when there is nothing to
                        // copy, so no click follows it.
                        return true
                    }
                    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    //创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
                    val clipData = ClipData.newPlainText("Label", tvWeChat.text.toString().trim())

                    //把数据集设置（复制）到剪贴板
                    clipboard.setPrimaryClip(clipData)

                    showToast("复制成功")

                } catch (e: Exception) {
                }
                return true
            }
        })
    }

    override fun showDetails(entity: AnalystDetailsBase?) {
        // A null entity leaves the screen and the stored bean unchanged.
        entity?.let {
            bean = it
            tvDesc.text = it.analyst_content
            tvName.text = it.analyst_name
            tvDescription.text = it.content
            tvSummary.text = it.seleltname
            tvScore.text = it.sore
            tvHomeName.text = it.home_team_zh
            tvAwayName.text = it.away_team_zh

            // Only type 1 gets the football prefix, and every other type gets the basketball one.
            // Type 2 also switches gameStatusView to basketball mode below.
            tvLeagueName.text = "[${if (it.type == 1) "足" else "篮"}]${it.league_name_zh}"
            tvTime.text = it.start_time
            // Only a null WeChat value hides the icon, so an empty string still shows it beside
            // blank text.
            ivWeChat.visibility = if(it.analyst_wechat==null) View.GONE else View.VISIBLE
            tvWeChat.text = it.analyst_wechat

            tvPlanCount.text = "方案: ${entity.count}"
            if(it.type==2) gameStatusView.setBasketBall()
            gameStatusView.setStatus(it.recommend)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        instance = null
    }
}
