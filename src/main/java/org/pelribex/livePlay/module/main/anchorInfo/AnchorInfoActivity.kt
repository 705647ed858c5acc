/*
 * Shows an anchor's profile and lets the user follow or unfollow that anchor. inject builds the
 * presenter and binds it to this view. initData then loads the profile for the memberId extra, and
 * the presenter answers through showAnchorInfo, attention or showError. The last loaded
 * HomeAnchorBean is kept in info and drives the follow button. The EventBus registration made in
 * initData is removed in onDestroy.
 */
package org.pelribex.livePlay.module.main.anchorInfo

import android.view.View
import androidx.core.view.ViewCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dradalix.baselibrary.base.BaseMvpAct
import com.dradalix.baselibrary.utils.SPUtils
import com.dradalix.user.dialog.DialogNormal
import com.dradalix.user.entity.HomeAnchorBean
import com.dradalix.user.event.LoginSuccess
import kotlinx.android.synthetic.main.activity_anchor_info.*
import org.pelribex.livePlay.R
import org.pelribex.livePlay.event.FollowStatusEvent
import org.pelribex.livePlay.injection.component.DaggerAnchorInfoComponent
import org.pelribex.livePlay.module.main.anchorInfo.presenter.AnchorInfoPresenter
import org.pelribex.livePlay.module.main.anchorInfo.view.AnchorInfoView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AnchorInfoActivity : BaseMvpAct<AnchorInfoPresenter>(), AnchorInfoView {
    /**
     * Read from the intent in initData and stays 0 if the extra is missing. It is reused for the
     * reload after login and in the posted follow event.
     */
    private var memberId = 0
    /**
     * Null until the first successful load, and in that case a tap on the follow button takes the
     * plain follow path.
     */
    private var info: HomeAnchorBean? = null

    override fun inject() {
        DaggerAnchorInfoComponent.builder().activityComponent(actComponent).build().inject(this)
        presenter.setView(this)
    }

    override fun initView() {
        setSupportActionBar(toolbar)
        val url = intent.getStringExtra("url")
        Glide.with(this).load(url).apply(RequestOptions().centerCrop()).into(ivAvatar)
        ViewCompat.setTransitionName(ivAvatar, "anima")
    }

    override fun initData() {
        EventBus.getDefault().register(this)
        memberId = intent.getIntExtra("memberId", 0)
        transLayout.showProgress()
        presenter.getAnchorInfo(memberId)
    }

    override fun initEvent() {
        tvFollow.setOnClickListener {
            // A missing or empty stored token means no user is logged in, so the tap opens the
            // login route instead of calling the presenter.
            val token = SPUtils.getString(this, "userToken", null)
            if (token.isNullOrEmpty()) {
                ARouter.getInstance().build("/login/login").navigation()
            } else {
                // Unfollowing asks for confirmation first
                if (info?.is_follow == 1) {
                    DialogNormal(this).setOnClickListener(View.OnClickListener {
                        presenter.follow()
                    }).show()
                } else {
                    // The progress view is shown before the request, and showContent in attention
                    // or showError hides it again.
                    transLayout.showProgress()
                    presenter.follow()
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_anchor_info
    }

    override fun showAnchorInfo(info: HomeAnchorBean?) {
        transLayout.showContent()
        if (info != null) {
            this.info = info
            tvSummary.text = if (info.intr.isNullOrEmpty()) "" else "主播公告：${info.intr}"
            tvHots.text = info.fans_num.toString()
            tvFans.text = info.num.toString()
            tvFollow.isSelected = info.is_follow == 1
            tvFollow.text = if (info.is_follow == 1) "已关注" else "+ 关注"
            tvWeChat.text = info.wx_num
            Glide.with(this).load(info.wx_code).into(ivQrCode)
            Glide.with(this).load(info.face).apply(RequestOptions().centerCrop()).into(ivAvatar)
            tvTitle.text = info.username
        }
    }

    override fun attention() {
        transLayout.showContent()
        // Flips the local status only after the server accepted the request. If info is null
        // nothing changes, and the posted status is 0.
        info?.is_follow = if (info?.is_follow == 1) 0 else 1
        tvFollow.isSelected = info?.is_follow == 1
        tvFollow.text = if (info?.is_follow == 1) "已关注" else "+ 关注"
        EventBus.getDefault().post(FollowStatusEvent(this.memberId, info?.is_follow ?: 0))
    }

    override fun showError(any: Any?) {
        transLayout.showContent()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginStatus(event: LoginSuccess) {
        // Only type 1 login events reload the profile, so the follow state matches the user who
        // just logged in.
        if (event.type == 1) {
            presenter.getAnchorInfo(memberId)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
