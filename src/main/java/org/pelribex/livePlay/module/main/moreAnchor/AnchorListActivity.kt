/*
 * Shows a refreshable list of anchors and lets the user follow or unfollow each one. inject()
 * builds the presenter through Dagger and binds this view, initData builds the adapter over mData
 * and requests the list, and showAnchorList replaces the contents of mData in place. A follow
 * change comes back in two ways: attentionSuccess flips the flag of the matching entry, and a
 * FollowStatusEvent sets it to the status the event carries. Either way, only that row is redrawn.
 * The activity registers with EventBus in initData and unregisters in onDestroy.
 */
package org.pelribex.livePlay.module.main.moreAnchor

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dradalix.baselibrary.base.BaseMvpAct
import com.dradalix.baselibrary.comment.loop
import com.dradalix.baselibrary.utils.SPUtils
import com.dradalix.user.dialog.DialogNormal
import com.dradalix.user.entity.HomeAnchorBean
import com.dradalix.user.event.LoginSuccess
import kotlinx.android.synthetic.main.activity_anchor_list.*
import org.pelribex.livePlay.R
import org.pelribex.livePlay.core.adapter.BaseAdapterHelper
import org.pelribex.livePlay.core.adapter.BaseQuickAdapter
import org.pelribex.livePlay.core.adapter.QuickAdapter
import org.pelribex.livePlay.event.FollowStatusEvent
import org.pelribex.livePlay.injection.component.DaggerAnchorListComponent
import org.pelribex.livePlay.module.main.moreAnchor.presenter.AnchorListPresenter
import org.pelribex.livePlay.module.main.moreAnchor.view.AnchorListView
import org.pelribex.livePlay.utils.jumpAnchor
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AnchorListActivity : BaseMvpAct<AnchorListPresenter>(),
    AnchorListView {
    private lateinit var adapter: QuickAdapter<HomeAnchorBean>
    /**
     * The backing list shared with the adapter; it is changed in place and never reassigned, so
     * the adapter always reads the same instance.
     */
    private val mData by lazy { arrayListOf<HomeAnchorBean>() }

    override fun inject() {
        DaggerAnchorListComponent.builder().activityComponent(
            getActComponent()
        ).build().inject(this)
        // Binds this activity as the presenter's view so that its callbacks land here.
        presenter.setView(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_anchor_list
    }

    override fun initView() {
        setSupportActionBar(toolbar)
    }

    override fun initData() {
        EventBus.getDefault().register(this)
        // initEvent reads this lateinit adapter, so it must be assigned before initEvent runs or
        // the access throws.
        adapter = object : QuickAdapter<HomeAnchorBean>(this, R.layout.item_anchor_list, mData) {
            override fun convert(helper: BaseAdapterHelper, item: HomeAnchorBean) {
                Glide.with(this@AnchorListActivity)
                    .load(item.face)
                    .apply(RequestOptions().centerCrop())
                    .into(helper.getImageView(R.id.ivAvatar))
                helper.getTextView(R.id.tvName).text = item.username
                helper.getTextView(R.id.tvFansCount).text = "粉丝：${item.fans_num}"
                val tvFollow = helper.getTextView(R.id.tvFollow)
                // is_follow of 1 means followed; any other value is drawn as not followed.
                tvFollow.isSelected = item.is_follow == 1
                tvFollow.text = if (item.is_follow == 1) "已关注" else "+ 关注"
                // The living badge shows only when is_live is exactly 1.
                helper.getView(R.id.linearAnchorLiving).visibility =
                    if (item.is_live == 1) View.VISIBLE else View.GONE
                tvFollow.setOnClickListener {
                    val token = SPUtils.getString(this@AnchorListActivity, "userToken", null)
                    // A missing or empty stored token counts as logged out, so the user is sent to
                    // the login route and no request is made.
                    if (token.isNullOrEmpty()) {
                        ARouter.getInstance().build("/login/login").navigation()
                    } else {
                        // unfollowing asks for confirmation first
                        if (item.is_follow == 1) {
                            // On this branch is_follow is 1, so once the dialog's listener fires
                            // the request sends 0.
                            DialogNormal(this@AnchorListActivity)
                                .setOnClickListener(View.OnClickListener {
                                    presenter.follow(
                                        item.member_id,
                                        if (item.is_follow == 0) 1 else 0
                                    )
                                })
                                .show()
                        } else {
                            // On this branch is_follow isn't 1; it sends 1 when is_follow is 0,
                            // and 0 for any other value, for example 2 gives 0.
                            presenter.follow(item.member_id, if (item.is_follow == 0) 1 else 0)
                        }
                    }
                }
            }
        }
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        presenter.getAnchorList()
        
        
    }

    override fun initEvent() {
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Passes the tapped row's avatar view along, and a null face becomes an empty
                // string.
                this@AnchorListActivity.jumpAnchor(
                    mData[position].member_id,
                    view.findViewById(R.id.ivAvatar),
                    mData[position].face ?: ""
                )
            }
        })

        swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                presenter.getAnchorList()
            }
        })
    }

    override fun showAnchorList(list: List<HomeAnchorBean>?) {
        // Stops the spinner whether the load came from initData, a pull to refresh or a login
        // event.
        swipeRefresh.isRefreshing = false
        mData.clear()
        // A null list leaves mData empty, so the screen clears instead of keeping stale rows.
        list?.let { mData.addAll(it) }
        adapter.notifyDataSetChanged()
    }

    override fun attentionSuccess(memberId: Int) {
        // Toggles locally rather than refetching: 1 becomes 0 and anything else becomes 1. If loop
        // yields null, nothing changes.
        mData.loop { it.member_id == memberId }?.let {
            it.is_follow = if (it.is_follow == 1) 0 else 1
            // Redraws only the changed row rather than the whole list.
            adapter.notifyItemChanged(mData.indexOf(it))
        }
    }

    /**
     * An error only stops the spinner, and the current rows stay on screen.
     */
    override fun showError(any: Any?) {
        swipeRefresh.isRefreshing = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginStatus(event: LoginSuccess) {
        // Only events of type 1 reload the list; other types are ignored.
        if (event.type == 1) {
            presenter.getAnchorList()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun followStatus(event: FollowStatusEvent) {
        // Unlike attentionSuccess, which toggles, this sets the status exactly as the event
        // carries it.
        mData.loop { it.member_id == event.id }?.let {
            it.is_follow = event.status
            adapter.notifyItemChanged(mData.indexOf(it))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initData, so the bus keeps no reference to the destroyed
        // activity.
        EventBus.getDefault().unregister(this)
    }
}
