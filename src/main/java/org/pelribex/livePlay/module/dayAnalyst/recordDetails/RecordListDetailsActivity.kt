/*
 * Shows a match record list: a header with both teams' avatars and names plus the title, time and
 * score, followed by one row per record. Tapping a row routes to "/recommend/web" with that
 * record's video as the url. inject connects the presenter to this view, and initView prepares the
 * list and the header. initData builds the adapter over mData and requests data, and recordList
 * later fills the header and rows. The header must exist before the adapter is built, and the
 * adapter before initEvent, or the lateinit access throws.
 */
package org.pelribex.livePlay.module.dayAnalyst.recordDetails

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.dradalix.baselibrary.base.BaseMvpAct
import com.dradalix.baselibrary.widget.CustomRoundImageView
import org.pelribex.livePlay.R
import org.pelribex.livePlay.core.adapter.BaseAdapterHelper
import org.pelribex.livePlay.core.adapter.BaseQuickAdapter
import org.pelribex.livePlay.core.adapter.QuickAdapter
import org.pelribex.livePlay.entity.RecordBean
import org.pelribex.livePlay.entity.RecordListData
import org.pelribex.livePlay.injection.component.DaggerRecordListComponent
import org.pelribex.livePlay.module.dayAnalyst.recordDetails.presenter.RecordListPresenter
import org.pelribex.livePlay.module.dayAnalyst.recordDetails.view.RecordListView

class RecordListDetailsActivity : BaseMvpAct<RecordListPresenter>()
    , RecordListView {

    /**
     * Backing list shared by reference with the adapter; recordList appends to it rather than
     * replacing it.
     */
    private val mData by lazy { ArrayList<RecordBean>() }
    private lateinit var adapter: QuickAdapter<RecordBean>
    private lateinit var headView: View

    override fun getLayoutId() = R.layout.activity_record_list

    override fun inject() {
        DaggerRecordListComponent.builder()
            .activityComponent(actComponent)
            .build()
            .inject(this)
        // The view is set after injection so that presenter callbacks reach this activity.
        presenter.setView(this)

    }

    override fun initView() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        // Inflated against the RecyclerView for its layout params but not attached; the adapter
        // receives it as its header in initData.
        headView = LayoutInflater.from(this).inflate(R.layout.layout_record_list_head,
                findViewById<RecyclerView>(R.id.recyclerView), false)
    }

    override fun initData() {
        // A missing id yields 0 and a missing type yields null; both go to the presenter
        // unchanged.
        val id = intent.getIntExtra("id", 0)
        val type = intent.getStringExtra("type")
        adapter = object : QuickAdapter<RecordBean>(
                this,
                R.layout.item_record_other_link,
                mData,
                headView){
            override fun convert(helper: BaseAdapterHelper?, item: RecordBean?) {
                helper!!.getTextView(com.dradalix.user.R.id.tvName).text = item!!.title
            }
        }
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        presenter.getDetails(type, id)
    }

    override fun initEvent() {
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {

            override fun onItemClick(view: View?, position: Int) {
                // position is used as an index into mData as given.
                ARouter.getInstance().build("/recommend/web")
                        .withString("url", mData[position].video)
                        .navigation()
            }
        })
    }

    override fun recordList(data: RecordListData?) {
        data?.detail?.let {
            Glide.with(this).load(it.home_avatar).into(headView.findViewById<CustomRoundImageView>(R.id.ivHomeAvatar))
            Glide.with(this).load(it.away_avatar).into(headView.findViewById<CustomRoundImageView>(R.id.ivAwayAvatar))
            headView.findViewById<TextView>(R.id.tvHomeName).text = it.home_team_name
            headView.findViewById<TextView>(R.id.tvAwayName).text = it.away_team_name
            headView.findViewById<TextView>(R.id.tvTitle).text = it.match_title
            headView.findViewById<TextView>(R.id.tvTime).text = it.match_time
            headView.findViewById<TextView>(R.id.tvScore).text = it.score
        }
        data?.record?.let {
            mData.addAll(it)
        }
        // The adapter is notified only when the list holds rows; a response with header detail but
        // no records still updates the header views directly.
        if (mData.isNotEmpty()){
            adapter.notifyDataSetChanged()
        }

    }
}
