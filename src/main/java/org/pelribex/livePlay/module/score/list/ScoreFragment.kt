/*
 * Hosts the football and basketball score pages in a two-page pager, moves a slider and bolds the
 * matching tab label on each page change, and opens the league filter or notice settings through
 * ARouter. The presenter is connected in initData, and EventBus events make it retry the socket or
 * check its channel. When the presenter calls showBall, the fragment filters by app state, visible
 * tab, follow status and toggles, then may play a sound and shows a toast.
 */
package org.pelribex.livePlay.module.score.list

import android.graphics.Typeface
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.launcher.ARouter
import com.dradalix.baselibrary.base.BaseMvpFrag
import com.dradalix.baselibrary.comment.currentRedToggle
import com.dradalix.baselibrary.comment.isFullScreen
import com.dradalix.baselibrary.comment.voiceToggle
import com.dradalix.baselibrary.mvp.BasePresenter
import com.dradalix.baselibrary.mvp.BaseView
import com.dradalix.baselibrary.utils.AppTools

import kotlinx.android.synthetic.main.frag_score.view.*

import org.pelribex.livePlay.R
import org.pelribex.livePlay.entity.BallEntity
import org.pelribex.livePlay.event.BackgroundToForegroundEvent
import org.pelribex.livePlay.event.SocketChangeStatus
import org.pelribex.livePlay.impl.OnTabSelected
import org.pelribex.livePlay.injection.component.DaggerScoreComponent
import org.pelribex.livePlay.module.score.basket.BasketFragment
import org.pelribex.livePlay.module.score.football.FootBallFragment
import org.pelribex.livePlay.module.score.list.presenter.ScorePresenter
import org.pelribex.livePlay.module.score.list.view.HomeScoreView
import org.pelribex.livePlay.utils.AppLifecycle
import org.pelribex.livePlay.utils.SoundUtils
import org.pelribex.livePlay.utils.toast
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ScoreFragment : BaseMvpFrag<ScorePresenter>(), HomeScoreView, OnTabSelected {

    /**
     * True only while the host tab at position 1 is selected; showBall combines it with pager page
     * 0 to decide whether football is on screen.
     */
    private var isCurrent = false

    override fun tabSelected(position: Int) {
        isCurrent = position == 1
    }

    override fun getLayoutId(): Int = R.layout.frag_score

    override fun injection() {
        DaggerScoreComponent.builder()
            .activityComponent(activityComponent)
            .build()
            .inject(this)
        // Set after injection so presenter callbacks reach this fragment.
        presenter.view = this
    }

    /**
     * Order fixes page indices: 0 is football and 1 is basketball, which the tab clicks and filter
     * type rely on.
     */
    private val fragments = arrayOf<BaseMvpFrag<out BasePresenter<out BaseView>>>(
        FootBallFragment(), BasketFragment()
    )

    override fun initView() {
        mView!!.viewStatusBar.layoutParams.height = AppTools.getStatusBarHeight(activity!!)
    }

    override fun initData() {
        EventBus.getDefault().register(this)
        // Only the current page is moved to resumed; the other stays at a lower lifecycle state.
        mView!!.viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment = fragments[position]

            // Must match the size of the fragments array.
            override fun getCount(): Int = 2

        }
        presenter.connect()
    }

    override fun initEvent() {
        mView!!.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                val layoutParams = mView!!.relativeSlide.layoutParams as RelativeLayout.LayoutParams
                // The slider moves by its own width, so on page 1 it sits exactly one slider width
                // to the right.
                layoutParams.leftMargin = if (position == 0) 0 else mView!!.relativeSlide.width
                mView!!.relativeSlide.layoutParams = layoutParams
                mView!!.tvFootBall.setTypeface(Typeface.DEFAULT,
                    if (position == 0) Typeface.BOLD else Typeface.NORMAL)
                mView!!.tvBasketBall.setTypeface(Typeface.DEFAULT,
                    if (position == 1) Typeface.BOLD else Typeface.NORMAL)
            }
        })
        mView!!.tvFootBall.setOnClickListener { mView!!.viewPager.currentItem = 0 }
        mView!!.tvBasketBall.setOnClickListener { mView!!.viewPager.currentItem = 1 }
        mView!!.ivFilter.setOnClickListener {
            // type is the page index plus one, so it is 1 from football and 2 from basketball.
            ARouter.getInstance().build("/home/league")
                .withInt("type", mView!!.viewPager.currentItem + 1)
                .navigation()
        }
        mView!!.ivGameSet.setOnClickListener {
            ARouter.getInstance().build("/set/notice").navigation()
        }
    }

    override fun showBall(type: Int, item: BallEntity) {
        // Continues only while AppLifecycle.appPaused is true.
        if (!AppLifecycle.appPaused) {
            return
        }
        // Outside the visible football tab only followed matches are announced
        if (!(isCurrent && mView!!.viewPager.currentItem == 0 && !isFullScreen && isResumed)) {
            if (item.is_follow != 1) {
                return
            }
        }
        // Types 3 and 4 are dropped unless currentRedToggle is on; they also select the second
        // sound.
        if ((type == 3 || type == 4) && !currentRedToggle) {
            return
        }
        if (voiceToggle) {
            SoundUtils.play(requireContext(), if (type == 3 || type == 4) R.raw.football_musrc_2 else R.raw.goals_sound)
        }
        // The toast is posted to the UI thread, so showBall can be invoked from a background
        // thread.
        requireActivity().runOnUiThread { requireActivity().toast(item, type) }
    }

    /**
     * Runs on the main thread; a socket status change asks the presenter to retry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun netChangeStatus(event: SocketChangeStatus) {
        presenter.socketRetry()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun backToForeEvent(event: BackgroundToForegroundEvent) {
        presenter.checkChannel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this)
    }

}
