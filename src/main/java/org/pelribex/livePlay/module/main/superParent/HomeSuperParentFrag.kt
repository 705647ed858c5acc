/*
 * Home container fragment that shows a row of category tabs and swaps child fragments beneath
 * them. A placeholder tab and HomeFragment come first. When the category list arrives through
 * list, the titles are replaced, a HomeChildFrag is created for each category after the first, and
 * the tabs are rebuilt. Selecting a tab calls switchFragment with the same index, so titles and
 * frags must stay aligned by position. The isLoading flag is cleared by list and showError, which
 * lets tabSelected retry the category request.
 */
package org.pelribex.livePlay.module.main.superParent

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.dradalix.baselibrary.base.BaseMvpFrag
import com.dradalix.baselibrary.mvp.BaseView
import kotlinx.android.synthetic.main.frag_home_super_container.view.*
import org.pelribex.livePlay.R
import org.pelribex.livePlay.entity.HomeCatsBean
import org.pelribex.livePlay.entity.ScheduleDateBean
import org.pelribex.livePlay.impl.OnTabSelected
import org.pelribex.livePlay.injection.component.DaggerHomeSuperContainerComponent
import org.pelribex.livePlay.module.homeChilds.HomeChildFrag
import org.pelribex.livePlay.module.main.home.HomeFragment
import org.pelribex.livePlay.module.main.superParent.presenter.HomeSuperPresenter
import org.pelribex.livePlay.module.main.superParent.view.HomeSuperView

class HomeSuperParentFrag : BaseMvpFrag<HomeSuperPresenter>(), HomeSuperView,OnTabSelected {
    private val titles: ArrayList<ScheduleDateBean> by lazy { ArrayList<ScheduleDateBean>() }
    private val frags = ArrayList<Fragment>()
    private var currentFragment: Fragment? = null
    /**
     * True until the category request answers through list or showError; it blocks a retry in
     * tabSelected while that request is pending.
     */
    private var isLoading = true

    override fun injection() {
        DaggerHomeSuperContainerComponent.builder().activityComponent(activityComponent).build().inject(this)
        presenter.setView(this)
    }
    override fun initView() {
        presenter.getCats()
        // HomeFragment fills index 0, matching the first category tab, because list only creates
        // child fragments from index 1 onward.
        frags.add(HomeFragment())
    }

    override fun initData() {
        // Placeholder tab shown until the categories arrive; a title count of one is what
        // tabSelected checks when it decides on a retry.
        titles.add(ScheduleDateBean("tj", "推荐"))
        addTable()
        switchFragment(frags[0],0)
    }

    override fun initEvent() {
        // Runs once after the first layout pass. It removes itself before selecting tab 0, so
        // later layouts do not reset the selection.
        mView!!.tabLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mView!!.tabLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                mView!!.tabLayout.getTabAt(0)?.select()
            }
        })
        mView!!.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The selected tab's text becomes 15sp bold and every other tab 17sp regular;
                // child 1 of each tab view is treated as its TextView.
                val tabCount: Int = mView!!.tabLayout.getTabCount()
                for (i in 0 until tabCount) {
                    val currentTab = mView!!.tabLayout.getTabAt(i)
                    val tabTextView: TextView? = currentTab?.view?.getChildAt(1) as TextView?
                    if (currentTab == tab) {
                        tabTextView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                        tabTextView?.typeface = Typeface.DEFAULT_BOLD
                        continue
                    }
                    tabTextView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                    tabTextView?.typeface = Typeface.DEFAULT
                }
                try {
                    // A null tab falls back to position 0. An index with no fragment throws, and
                    // the exception is dropped, leaving the tab selected without a switch.
                    switchFragment(frags[tab?.position ?: 0],tab?.position ?: 0)
                } catch (e:Exception){

                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
    }

    private fun addTable() {
        mView!!.tabLayout.removeAllTabs()
        for (position in titles.indices) {
            val tab = mView!!.tabLayout.newTab().setText(titles[position].title)
            if (position == 0) {
                (tab.view.getChildAt(1) as TextView).textSize = 17f
                (tab.view.getChildAt(1) as TextView).typeface = Typeface.DEFAULT_BOLD
            } else {
                (tab.view.getChildAt(1) as TextView).typeface = Typeface.DEFAULT
                (tab.view.getChildAt(1) as TextView).textSize = 14f
            }
            mView!!.tabLayout.addTab(tab)
        }
    }

    private fun switchFragment(targetFragment: Fragment,position: Int) {
        val transaction = childFragmentManager.beginTransaction()
        try {
            if (currentFragment != null) {
                transaction.hide(currentFragment!!)
            }
            if (!targetFragment.isAdded) {
                // Added only once, tagged with its toString; after that it is only shown and
                // hidden, which keeps its state.
                transaction.add(R.id.flContent,targetFragment, targetFragment.toString())
            }
            transaction.show(targetFragment)
            currentFragment = targetFragment
            transaction.commit()
            // Each fragment in frags is cast to OnTabSelected and told the new position; a
            // fragment without that interface throws, which silently ends the loop.
            for (fragment in frags){
                (fragment as OnTabSelected).tabSelected(position = position)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * For example, eight categories give eight titles, seven new HomeChildFrag entries at frags
     * indices 1 to 7, and a scrollable tab row; six or fewer categories give fixed tabs.
     */
    override fun list(list: List<HomeCatsBean>?) {
        if (list != null) {
            titles.clear()
            for (i in list.indices) {
                titles.add(ScheduleDateBean("tj", list[i].name!!))
                if (i != 0){
                    frags.add(
                        HomeChildFrag().apply {
                            arguments = Bundle().apply {
                                putInt("type",list[i].type_id)
                                putInt("position",i)
                            }
                        }
                    )
                }
            }
            if (titles.size > 6){
                mView!!.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
            }else{
                mView!!.tabLayout.tabMode = TabLayout.MODE_FIXED
            }
            addTable()
        }
        // Cleared even when list is null, so a later tabSelected call may request the categories
        // again.
        isLoading = false
    }

    override fun tabSelected(position: Int) {
        // Re-requests the categories only when this container is at position 0, already
        // initialised, not waiting on a request, and still showing only the placeholder title.
        if (position == 0 && isInit && !isLoading && titles.size == 1){
            presenter.getCats()
        }
        try {
            if (position == 0 && isInit){
                if (currentFragment != null){
                    (currentFragment as OnTabSelected).tabSelected(mView!!.tabLayout.selectedTabPosition)
                }
            }
        } catch (_:Exception){}
    }

    override fun getLayoutId(): Int = R.layout.frag_home_super_container

    override fun showError(any: Any?) {
        // Clearing the flag here lets a failed category load be retried from tabSelected; only
        // String payloads are shown to the user.
        isLoading  = false
        if (any is String){
            showToast(any)
        }
    }
}
