/*
 * Shows a paged list of anchors in a RecyclerView backed by one list, mData. initData builds the
 * adapter, turns on load-more and asks the presenter for the first page. The load-more listener
 * set in initEvent asks for later pages. result appends each page and turns loading back on only
 * when more pages follow. The push toggle and the dialog on each row call the presenter, and its
 * callbacks pushStatus and attentionStatus change mData in place and then refresh the adapter.
 */
package org.pelribex.livePlay.module.attention.follower

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dradalix.baselibrary.base.BaseMvpFrag
import com.dradalix.baselibrary.comment.loop
import com.dradalix.user.R
import com.dradalix.user.dialog.DialogNormal
import com.dradalix.user.entity.HomeAnchorBean
import com.mob.pushsdk.MobPush

import android.text.TextUtils

import kotlinx.android.synthetic.main.frag_recycler_attention.view.*

import org.pelribex.livePlay.R as LivePlayR
import org.pelribex.livePlay.core.adapter.BaseAdapterHelper
import org.pelribex.livePlay.core.adapter.BaseQuickAdapter
import org.pelribex.livePlay.core.adapter.ELoadState
import org.pelribex.livePlay.core.adapter.QuickAdapter
import org.pelribex.livePlay.injection.component.user.DaggerUserFollow
import org.pelribex.livePlay.module.attention.follower.presenter.FollowerPresenter
import org.pelribex.livePlay.module.attention.follower.view.FollowerView

class FragFollower : BaseMvpFrag<FollowerPresenter>(), FollowerView {

    private lateinit var adapter: QuickAdapter<HomeAnchorBean>
    /**
     * Shared with the adapter: result appends rows and attentionStatus removes them, and nothing
     * here ever clears it.
     */
    private val mData: ArrayList<HomeAnchorBean> by lazy{ arrayListOf<HomeAnchorBean>() }

    override fun injection() {
        DaggerUserFollow.builder().activityComponent(activityComponent).build().inject(this)
        // The view is handed to the presenter right after injection, so it has a target for result
        // and the status callbacks.
        getPresenter().setView(this)
    }

    override fun initView() {
        mView!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Pull-to-refresh is off, so new rows come only through load-more.
        mView!!.swipeRefresh.isEnabled = false
        mView!!.transLayout.findViewById<TextView>(LivePlayR.id.tvEmptyDesc).text =
            Html.fromHtml(getString(LivePlayR.string.string_empty_attention))
    }

    override fun initData() {
        adapter = object : QuickAdapter<HomeAnchorBean>(
            activity,
            LivePlayR.layout.item_attention, mData
        ) {
            override fun convert(helper: BaseAdapterHelper, item: HomeAnchorBean) {
                Glide.with(requireContext()).load(item.face).apply(RequestOptions().centerCrop())
                    .into(helper.getImageView(R.id.ivAvatar))
                helper.getTextView(R.id.tvName).text = item.username

                helper.getTextView(LivePlayR.id.tvFansCount).text = item.wx_num

                // TextUtils.isEmpty covers both null and "", so either one hides tvFansCount
                // instead of leaving a blank line.
                helper.getView(LivePlayR.id.tvFansCount).visibility =
                    if (TextUtils.isEmpty(item.wx_num)) View.GONE else View.VISIBLE

                //直播标识
                helper.getView(LivePlayR.id.linearAnchorLiving).visibility =
                    if (item.is_live == 1) View.VISIBLE else View.GONE
                //开播标识
                helper.getView(LivePlayR.id.tvPushStatus).isSelected = item.is_push == 1
                // Sends the item's current is_push; the local flag is flipped only later, in
                // pushStatus, when the presenter reports back with the id.
                helper.getView(LivePlayR.id.tvPushStatus).setOnClickListener {
                    getPresenter().pushOption(item.id, item.is_push)
                }
                helper.getView(R.id.item_attention_lin).setOnClickListener {
                    // The presenter's attention call is made only from the dialog's listener, and
                    // it passes member_id rather than id.
                    DialogNormal(activity!!).setOnClickListener {
                        getPresenter().attention(item.member_id)
                    }.show()
                }

            }
        }

        mView!!.recyclerView.adapter = adapter
        adapter.setLoadMoreEnable(
            mView!!.recyclerView, mView!!.recyclerView.layoutManager,
            LayoutInflater.from(requireContext()).inflate(
                LivePlayR.layout.view_loadmore, mView!!.recyclerView, false
            )
        )
        getPresenter().getFollows()
        adapter.setLoadStatue(ELoadState.EMPTY)
    }

    override fun initEvent() {
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Looks the row up by adapter position in mData, so mData order must match what is
                // on screen; every change to mData here is followed by a notify.
                ARouter.getInstance().build("/user/attentionLive")
                    .withInt("id", mData[position].member_id)
                    .withString("title",mData[position].username)
                    .navigation()
            }
        })

        adapter.setOnLoadListener(object : BaseQuickAdapter.OnLoadListener {
            // Later pages use the same no-argument getFollows call as the first page.
            override fun onLoadMore() {
                getPresenter().getFollows()
            }
        })

    }

    override fun getLayoutId(): Int = LivePlayR.layout.frag_recycler_attention

    override fun result(list: MutableList<HomeAnchorBean>?, nextEnable: Boolean) {
        try{
            // Loading is set to EMPTY first and moved to READY only when nextEnable is true, so a
            // final page leaves load-more switched off.
            adapter.setLoadStatue(ELoadState.EMPTY)
            // A null list adds nothing, but the empty check below still runs, so a first page with
            // no data shows the empty view.
            list?.apply{
                mData.addAll(this)
                adapter.notifyDataSetChanged()
            }
            if (mData.isEmpty()) {
                mView!!.transLayout.showEmpty()
            }
            if (nextEnable) {
                adapter.setLoadStatue(ELoadState.READY)
            }
        }catch (e:Exception){
        }
    }

    override fun pushStatus(id: Int) {
        mData.loop{ it.id == id }?.let{
            // Any value other than 0 becomes 0, and the toast wording follows the new value.
            it.is_push = if (it.is_push == 0) 1 else 0
            showToast(if (it.is_push == 0) "开播提醒已关闭" else "开播提醒已开启")
            try{
                // Only the changed row is redrawn, at its current index in mData.
                adapter.notifyItemChanged(mData.indexOf(it))
            }catch (e:Exception){}
        }

    }

    override fun attentionStatus(id: Int) {
        try{
            // Matches on member_id, the value the dialog's attention call sent, then removes the
            // row and deletes the push tag built from that id.
            mData.loop {it.member_id==id}?.apply {
                showToast("取消关注成功")
                mData.remove(this)
                adapter.notifyDataSetChanged()
                MobPush.deleteTags(arrayOf("zb-$id"))
        }

            // This check runs even when no row matched, so the empty view shows as soon as the
            // last row is gone.
            if (mData.isEmpty())
                mView!!.transLayout.showEmpty()
        } catch (e: Exception) {

        }
    }
}
