/*
 * Shows live matches grouped in an expandable list inside a pull-to-refresh layout, and opens the
 * match screen through ARouter when a child row is tapped. A pull posts an OnRefreshEvent on
 * EventBus and sets a shared flag. Only finishRefresh clears that flag, so it must be called once
 * new data arrives, or every later pull just stops the spinner. setData replaces the list contents
 * and expands every group, and setCurrent expands one group and scrolls to it.
 */
package org.pelribex.livePlay.widget.recommend

import android.content.Context
import android.widget.Toast

import com.alibaba.android.arouter.launcher.ARouter
import com.dradalix.baselibrary.utils.SPUtils
import com.dradalix.baselibrary.widget.BaseLayout

import kotlinx.android.synthetic.main.layout_live_list.view.*

import org.pelribex.livePlay.R
import org.pelribex.livePlay.core.adapter.ExpandLiveAdapter
import org.pelribex.livePlay.entity.LiveEntity
import org.pelribex.livePlay.event.OnRefreshEvent
import org.greenrobot.eventbus.EventBus

class BallListView(context: Context) : BaseLayout(context) {

    companion object {
        /**
         * Lives in the companion object, so every BallListView instance shares it. While any
         * instance has a refresh pending, pulls on all of them are ignored.
         */
        var isRefresh = false
    }

    private val mData by lazy {
        ArrayList<LiveEntity>()
    }


    /**
     * Built with mData, which the lazy block creates at this point. setData only changes that same
     * list in place.
     */
    private var adapter = ExpandLiveAdapter(context, mData)


    init {
        expandListView.setAdapter(adapter)
        expandListView.isNestedScrollingEnabled = false
        expandListView.setGroupIndicator(null)

        swipeRefresh.setOnRefreshListener {
            // A second pull while a refresh is pending stops the spinner instead of posting
            // another event.
            if (isRefresh) {
                swipeRefresh.isRefreshing = false
            } else {
                EventBus.getDefault().post(OnRefreshEvent())
                isRefresh = true
            }
        }

        expandListView.setOnChildClickListener { _, _, groupPosition, childPosition, _ ->

            val hidden = SPUtils.getBoolean(context, "app_hidden_version", false)
            if (hidden) {
                return@setOnChildClickListener false
            }
            // Any exception in this block shows the no-live message and the click still counts as handled.
            try {
                // The cast and the indexing can throw, and so can tournament_id!! below when it is
                // null. The catch turns any of these into the no-live message.
                val cBean = mData[groupPosition].list[childPosition] as LiveEntity.LiveBean

                // Anchors win over hd. The first anchor gets the match's team names and time
                // copied into it and is passed as the user. hd is used only when there is no
                // anchor.
                if (cBean.anchor != null && cBean.anchor.size > 0) {
                    if (mData[groupPosition].list != null && mData[groupPosition].list.size > 0) {
                        cBean.anchor[0].home_team_zh = cBean.home_team_zh
                        cBean.anchor[0].away_team_zh = cBean.away_team_zh
                        cBean.anchor[0].match_time_int = cBean.match_time_int
                        ARouter.getInstance()
                                .build("/ball/ballInfo")
                                .withLong("id", cBean.tournament_id!!)
                                .withInt("type", cBean.tournament_type)
                                .withString("url", cBean.anchor[0].url)
                                .withString("roomId", cBean.anchor[0].roomid)
                                .withParcelable("user", cBean.anchor[0])
                                .navigation()
                    } else {
                        Toast.makeText(context, "暂无直播", Toast.LENGTH_SHORT).show()
                    }
                } else if (cBean.hd != null) {
                    cBean.hd.home_team_zh = cBean.home_team_zh
                    cBean.hd.away_team_zh = cBean.away_team_zh
                    cBean.hd.match_time_int = cBean.match_time_int
                    ARouter.getInstance()
                            .build("/ball/ballInfo")
                            .withLong("id", cBean.tournament_id!!)
                            .withInt("type", cBean.tournament_type)
                            .withString("url", cBean.hd.url)
                            .withString("roomId", cBean.hd.roomid)
                            .withParcelable("user", cBean.hd)
                            .navigation()
                } else {
                    Toast.makeText(context, "暂无直播", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                Toast.makeText(context, "暂无直播", Toast.LENGTH_SHORT).show()
            }
            true
        }
    }

    fun setData(list: List<LiveEntity>?) {
        mData.clear()
        if (list != null) {
            this.mData.addAll(list)
        }
        // Expands every group the adapter reports, so each match row shows without a tap.
        for (i in 0 until adapter.groupCount) {
            expandListView.expandGroup(i, false)
        }
        adapter.notifyDataSetChanged()
    }

    fun finishRefresh() {
        isRefresh = false
        swipeRefresh.isRefreshing = false
    }

    fun update() {
        adapter.notifyDataSetChanged()
    }

    fun setCurrent(position: Int) {
        try {
            // Positions at or past the group count are ignored. A negative position reaches
            // expandGroup, and any exception it throws is swallowed.
            if (position < adapter.groupCount) {
                expandListView.expandGroup(position, false)
                scroll(position)
            }
        } catch (e: Exception) {

        }
    }

    private fun scroll(groupIndex: Int) {
        try {
            var count = 0
            // setSelection takes a flat position, so each earlier group counts as one row, plus
            // its children when expanded. Example: if groups 0 and 1 are expanded with 3 and 2
            // children, target group 2 gives 1+3+1+2 = 7.
            for (i in 0 until groupIndex) {
                count++
                if (expandListView.isGroupExpanded(i)) {
                    count += adapter.getChildrenCount(i)
                }
            }
            expandListView.setSelection(count)
        } catch (e: java.lang.Exception) {
        }
    }


    override fun getLayoutId(): Int = R.layout.layout_live_list
}
