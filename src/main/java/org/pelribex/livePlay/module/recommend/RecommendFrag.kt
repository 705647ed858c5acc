/*
 * Fragment showing four BallListView pages in a ViewPager bound to a tab strip. It is driven by an
 * injected RecommendPresenter that calls back through RecommendView. initData registers with
 * EventBus and starts the presenter's connection, and onDestroy unregisters. Refresh,
 * socket-status and foreground events go to the presenter on the main thread. Results arrive in
 * showData, which fills each page by index.
 */
package org.pelribex.livePlay.module.recommend

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.dradalix.baselibrary.base.BaseMvpFrag
import com.dradalix.baselibrary.utils.AppTools
import org.pelribex.livePlay.R
import org.pelribex.livePlay.dialog.DialogSelectDate
import org.pelribex.livePlay.event.BackgroundToForegroundEvent
import org.pelribex.livePlay.event.OnRefreshEvent
import org.pelribex.livePlay.event.SocketChangeStatus
import org.pelribex.livePlay.impl.OnTabSelected
import org.pelribex.livePlay.injection.component.DaggerRecommendComponent
import org.pelribex.livePlay.module.recommend.presenter.RecommendPresenter
import org.pelribex.livePlay.module.recommend.protocol.SingletonRecommend
import org.pelribex.livePlay.module.recommend.view.RecommendView
import org.pelribex.livePlay.widget.PagerSlidingTabStripExtends
import org.pelribex.livePlay.widget.recommend.BallListView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RecommendFrag : BaseMvpFrag<RecommendPresenter>(), RecommendView, OnTabSelected {

    /**
     * Date labels from the last showData call, passed to the filter dialog. The value is null
     * until data arrives.
     */
    var dates: MutableList<String>? = null

    override fun injection() {
        DaggerRecommendComponent.builder()
                .activityComponent(activityComponent)
                .build()
                .inject(this)
        // The view is attached right after injection so that presenter callbacks can reach this
        // fragment.
        presenter.setView(this)
    }

    override fun getLayoutId(): Int = R.layout.frag_recommend

    override fun initView() {
        try {
            mView!!.findViewById<ViewPager>(R.id.viewPager).adapter = BallAdapter()
            mView!!.findViewById<PagerSlidingTabStripExtends>(R.id.pagerSliding).setViewPager(mView!!.findViewById(R.id.viewPager))
        } catch (e: java.lang.Exception) {

        }
    }

    override fun initData() {
        EventBus.getDefault().register(this)
        presenter.startConnect()
    }

    override fun initEvent() {
        mView!!.findViewById<ImageView>(R.id.ivFilter).setOnClickListener {
            // The dialog is offset by the app bar height minus the status bar height. A chosen
            // position goes to setCurrent on the page the pager is currently showing.
            DialogSelectDate(requireContext()).setData(dates).setLocation(mView!!.findViewById<AppBarLayout>(R.id.appbar).height-AppTools.getStatusBarHeight(requireContext())).setOnItemClickListener(object : DialogSelectDate.OnTimeClickListener {
                override fun onItemClick(position: Int, time: String) {
                    ballPagers!![mView!!.findViewById<ViewPager>(R.id.viewPager).currentItem].setCurrent(position)
                }
            }).show()
        }
    }

    /**
     * Tab labels in page order. Their count matches getCount and the four pages.
     */
    private val titles = arrayOf("全部", "足球", "篮球", "综合")

    private var isCurrent = false

    override fun onResume() {
        super.onResume()
        if (isCurrent) {
            presenter.getRecommend()
        }
    }

    override fun tabSelected(position: Int) {
        // Only a host tab position of 1 marks this fragment current, and only then does onResume
        // reload.
        isCurrent = position == 1
    }

    private inner class BallAdapter : PagerAdapter() {
        /**
         * instantiateItem returns the page view itself, so an identity check against the key is
         * enough.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(ballPagers[position])
            return ballPagers[position]
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // The view is only detached. The same BallListView stays in ballPagers and is added
            // again later.
            container.removeView(ballPagers[position])
        }

        override fun getPageTitle(position: Int): CharSequence? = titles[position]

        override fun getCount(): Int = 4
    }

   /**
    * Built on first access, which needs the fragment attached because ballPagers() uses
    * activity!!. Index i holds the page for tab i.
    */
   private val ballPagers: ArrayList<BallListView> by lazy {ballPagers()}

    private fun ballPagers(): ArrayList<BallListView>{
        var ballPagers = ArrayList<BallListView>()
        for (i in 1..4) {
            ballPagers.add(BallListView(activity!!))
        }
        return ballPagers
    }

    override fun showData(list: MutableList<String>?) {
        dates = list
        for (i in ballPagers!!.indices) {
            // Page i takes SingletonRecommend's data for index i, so the store's order must match
            // the tab order.
            ballPagers!![i].setData(SingletonRecommend.instance.getData(i))
        }
        ballPagers!!.forEach { it.finishRefresh() }
    }

    override fun showError(any: Any?) {
        if (any is String){
            showToast(any)
        }
        // Refresh indicators stop on both success and error. Only String errors show a toast.
        ballPagers!!.forEach { it.finishRefresh() }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: OnRefreshEvent) {
        presenter.getRecommend()
    }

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
        EventBus.getDefault().unregister(this)
    }



    override fun update() {
        // runOnUiThread lets update be called from any thread while the page views are touched
        // only on the UI thread.
        requireActivity().runOnUiThread { ballPagers.forEach { it.update() } }
    }
}
