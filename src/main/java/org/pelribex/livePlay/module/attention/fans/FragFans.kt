/*
 * Shows a non-refreshable list of followed accounts that grows by appended batches. The fragment
 * injects its presenter, then builds a QuickAdapter over the shared mData list. The presenter's
 * result callback appends each batch to mData and sets the adapter's load state, while the
 * load-more listener asks the presenter for another batch. initData must run before initEvent,
 * because the lateinit adapter is only assigned in initData.
 */
package org.pelribex.livePlay.module.attention.fans

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dradalix.baselibrary.base.BaseMvpFrag
import com.dradalix.baselibrary.widget.TransLayout
import com.dradalix.user.entity.HomeAnchorBean
import org.pelribex.livePlay.R
import org.pelribex.livePlay.core.adapter.BaseAdapterHelper
import org.pelribex.livePlay.core.adapter.BaseQuickAdapter
import org.pelribex.livePlay.core.adapter.ELoadState
import org.pelribex.livePlay.core.adapter.QuickAdapter
import org.pelribex.livePlay.injection.component.user.DaggerUserFans
import org.pelribex.livePlay.module.attention.fans.presenter.FansPresenter
import org.pelribex.livePlay.module.attention.fans.view.FansView

class FragFans : BaseMvpFrag<FansPresenter>(), FansView {
    private lateinit var adapter: QuickAdapter<HomeAnchorBean>
    /**
     * Backing list shared with the adapter; result only appends to it, so repeated fetches
     * accumulate rows.
     */
    private val mData: ArrayList<HomeAnchorBean> by lazy { arrayListOf<HomeAnchorBean>() }
    override fun getLayoutId() = R.layout.frag_recycler_attention
    override fun injection() {
        DaggerUserFans.builder()
            .activityComponent(this.activityComponent)
            .build().inject(this)
        // Runs after inject so the view is attached to the presenter once injection has finished.
        presenter.setView(this)
    }

    override fun initView() {
        val refresh = mView!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        // Pull-to-refresh is switched off, so new rows arrive only through load-more.
        refresh.isEnabled = false
        val recyclerView = mView!!.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun initData() {
        adapter = object : QuickAdapter<HomeAnchorBean>(activity, R.layout.item_attention, mData){
            override fun convert(helper: BaseAdapterHelper?, item: HomeAnchorBean?) {
                Glide.with(this@FragFans.requireContext())
                    .load(item!!.face)
                    .apply(
                        RequestOptions()
                            .centerCrop()
                    ).into(helper!!.getImageView(R.id.ivAvatar))
                val tvName = helper.getTextView(R.id.tvName)
                tvName.text = item.username

                // Every row gets the same fixed visibility, selection and label values, so a
                // recycled row never keeps state from a previous item.
                val tvPushStatus = helper.getView(R.id.tvPushStatus)
                tvPushStatus.visibility = View.GONE
                val tvFollowStatus = helper.getView(R.id.tvFollow)
                tvFollowStatus.isSelected = true
                helper.getTextView(R.id.tvFollow).text = "已关注"
                helper.getView(R.id.linearAnchorLiving).visibility = View.GONE
                helper.getView(R.id.tvFansCount).visibility = View.GONE
                // Center the name vertically within the parent
                val lp = (helper.getView(R.id.tvName).layoutParams as ConstraintLayout.LayoutParams)
                lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                // Reassigning the params is what applies the new constraints to the view.
                helper.getView(R.id.tvName).layoutParams = lp
            }

        }
        mView!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // The footer is inflated with attachToRoot false, so the adapter decides where it is added
        // rather than the RecyclerView.
        adapter.setLoadMoreEnable(
            mView!!.findViewById<RecyclerView>(R.id.recyclerView),
            mView!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager,
            LayoutInflater.from(requireContext()).inflate(
                R.layout.view_loadmore,
                mView!!.findViewById<RecyclerView>(R.id.recyclerView),
                false
            )
        )
        presenter.getFans()
        // Stays EMPTY until result reports nextEnable, which is the only place READY is set.
        adapter.setLoadStatue(ELoadState.EMPTY)
    }

    override fun initEvent() {
        adapter.setOnLoadListener(object : BaseQuickAdapter.OnLoadListener {
            override fun onLoadMore() {
                presenter.getFans()
            }

        })
    }

    override fun result(list: MutableList<HomeAnchorBean>?, nextEnable: Boolean) {
        // Reset to EMPTY first so the footer stays EMPTY when nextEnable is false; for example, a
        // batch of 10 with nextEnable true ends in READY.
        adapter.setLoadStatue(ELoadState.EMPTY)
        if (list != null) {
            mData.addAll(list)
            adapter.notifyDataSetChanged()
        }
        // Checks the accumulated list rather than this batch, so an empty later batch after 10
        // earlier rows shows no empty view.
        if(mData.isEmpty()){
            mView!!.findViewById<TransLayout>(R.id.transLayout).showEmpty()
        }
        if (nextEnable)
            adapter.setLoadStatue(ELoadState.READY)
    }
}
