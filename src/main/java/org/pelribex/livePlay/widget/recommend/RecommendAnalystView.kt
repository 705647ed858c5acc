/*
 * A recommendation list screen: each BallEntity row shows match, analyst and streak details, and
 * the row decoration depends on the type passed to the constructor. The adapter and the click
 * listener share the same datas list, so a tapped position is read straight from it.
 * Pull-to-refresh and updateFilter both go through request().
 */
package org.pelribex.livePlay.widget.recommend

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.dradalix.baselibrary.widget.BaseLayout

import kotlinx.android.synthetic.main.layout_recommend_analyst.view.*

import org.pelribex.livePlay.R
import org.pelribex.livePlay.core.adapter.BaseAdapterHelper
import org.pelribex.livePlay.core.adapter.BaseQuickAdapter
import org.pelribex.livePlay.core.adapter.QuickAdapter
import org.pelribex.livePlay.entity.BallEntity

class RecommendAnalystView(context: Context, private val type: Int) : BaseLayout(context) {
    /**
     * Created on first access, which happens when the adapter initializer below passes it in.
     */
    private val datas by lazy { ArrayList<BallEntity>() }
    private val adapter = object : QuickAdapter<BallEntity>(context, R.layout.item_recommend_anayst, datas) {
        override fun convert(helper: BaseAdapterHelper?, item: BallEntity) {
            Glide.with(context).load(item.analyst_face).into(helper!!.getImageView(R.id.ivIcon))
            helper.getTextView(R.id.tvHomeName).text = item.home_name_zh
            helper.getTextView(R.id.tvAwayName).text = item.away_name_zh
            helper.getTextView(R.id.tvDesc).text = item.content
            helper.getTextView(R.id.tvName).text = item.analyst_name
            helper.getTextView(R.id.tvLeagueName).text = item.league_name_zh
            helper.getTextView(R.id.tvTime).text = item.start_time
            // In type 1 mode this selected state is replaced by the item.type check further down.
            helper.getView(R.id.ivPredictionStatus).setSelected(item.price == 1)
            // Streak text is the count followed by a fixed suffix, e.g. maxred 5 gives "5连红".
            helper.getTextView(R.id.tvRedLine).text = "${item.maxred}连红"
            if (this@RecommendAnalystView.type == 1) {
                helper.getImageView(R.id.ivBarBg).setImageResource(R.mipmap.icon_recommend_bar_bg_finish)
                helper.getView(R.id.ivPredictionStatus).also {
                    // Selected for any item.type other than -1, 1 or 3, e.g. type 2 is selected
                    // and type 3 is not.
                    it.isSelected = !(item.type == -1 || item.type == 1 || item.type == 3)
                }
                helper.getView(R.id.ivPredictionStatus).also {
                    // Hidden when prize is 0 and shown for any other value.
                    it.visibility = if (item.prize == 0) View.GONE else View.VISIBLE
                }
            } else {
                // Outside type 1 the status icon is always hidden, and item.type picks the bar
                // background: 1 is football, anything else is basketball.
                helper.getView(R.id.ivPredictionStatus).also { it.visibility = View.GONE }
                helper.getImageView(R.id.ivBarBg).setImageResource(
                    if (item.type == 1) R.mipmap.icon_recommend_bar_bg_football else R.mipmap.icon_recommend_bar_bg_basketball
                )
            }
        }

    }

    /**
     * The synthetic recyclerView and swipeRefresh are looked up inside this view, so the layout
     * from getLayoutId must already be inflated when this block runs.
     */
    init {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                request()
            }

        })
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // position indexes datas directly, so it must stay in step with what the adapter
                // shows.
                ARouter.getInstance()
                    .build("/recommend/analyst")
                    .withLong("id", datas[position].tournament_id)
                    .withInt("analystId", datas[position].recommend_id)
                    .withString("avatar", datas[position].analyst_face)
                    .navigation()
            }
        })
        request()
    }

    /**
     * Initializers run in declaration order, so this runs after init's request(). Until then the
     * field holds the JVM default, which is also 0.
     */
    private var filterType = 0

    fun updateFilter(type: Int) {
        filterType = type
        request()
    }

    private fun request() {
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_recommend_analyst
    }

}
