/*
 * Runs the chat panel of a live room: a reversed list of messages, an anchor header with a follow
 * button, a text input and a hint toggle. The injected presenter does the network and chat-client
 * work and calls back into onNewMsg, onReceived, onSendSuccess, followStatus and anchorInfo, each
 * of which updates mData or the header. mData keeps the newest message at index 0 and is shared by
 * reference with the adapter. setRoomId may arrive before or after initialisation, and
 * LoginSuccess and MuteEvent arrive through EventBus between the registration in initData and
 * onDestroy.
 */
package org.pelribex.livePlay.module.ballInfoChild.chat

import android.content.Context
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.dradalix.baselibrary.base.BaseMvpFrag
import com.dradalix.baselibrary.utils.AppTools
import com.dradalix.baselibrary.utils.SPUtils
import com.dradalix.user.dialog.DialogNormal
import com.dradalix.user.entity.HomeAnchorBean
import com.dradalix.user.event.LoginSuccess
import com.mob.pushsdk.MobPush
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.StatusCode
import org.pelribex.livePlay.R
import org.pelribex.livePlay.core.adapter.BaseAdapterHelper
import org.pelribex.livePlay.core.adapter.QuickAdapter
import org.pelribex.livePlay.core.adapter.showChat
import org.pelribex.livePlay.entity.BaseChatBean
import org.pelribex.livePlay.entity.LiveUser
import org.pelribex.livePlay.event.MuteEvent
import org.pelribex.livePlay.impl.BallInfoChange
import org.pelribex.livePlay.impl.OnTabSelected
import org.pelribex.livePlay.impl.SoftkeyBoardManager
import org.pelribex.livePlay.injection.component.ballInfo.DaggerChatComponent
import org.pelribex.livePlay.module.ballInfoChild.chat.presenter.ChatPresenter
import org.pelribex.livePlay.module.ballInfoChild.chat.view.ChatView
import org.pelribex.livePlay.widget.MarqueeTextView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChatFrag : BaseMvpFrag<ChatPresenter>(), ChatView, BallInfoChange,OnTabSelected {

    /**
     * This must run before any presenter call, because setView is what routes the presenter's
     * callbacks back to this fragment.
     */
    override fun injection() {
        DaggerChatComponent.builder().activityComponent(activityComponent).build().inject(this)
        presenter.setView(this)
    }

    override fun initView() {
        // Restores the persisted state of the entrance-hint toggle, which defaults to false.
        mView!!.findViewById<ImageView>(R.id.ivIgnoreHint).isSelected = SPUtils.getBoolean(activity, "chat_hint_toggle", false)
        // With reverseLayout, position 0 is drawn at the bottom. Together with stackFromEnd, a
        // short list sits against the input box, and scrollToPosition(0) shows the newest message.
        val linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, true)
        linearLayoutManager.stackFromEnd = true
        linearLayoutManager.reverseLayout = true
        mView!!.findViewById<RecyclerView>(R.id.recyclerView)
                .layoutManager = linearLayoutManager

        presenter.checkNimStatus()
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_ball_chat
    }

    /**
     * Stays null until setRoomId receives a non-null id. While it is null, initData skips loading
     * history.
     */
    private var roomId: String? = null

    /**
     * Ordered newest first. The adapter holds this same list, so every change below is followed by
     * notifyDataSetChanged.
     */
    private val mData: ArrayList<BaseChatBean> by lazy { arrayListOf<BaseChatBean>() }

    /**
     * Assigned in initData. setRoomId touches it only once isInit is set.
     */
    private lateinit var adapter: QuickAdapter<BaseChatBean>

    override fun initData() {
        setCurrentPage(true)
        // Registers before the adapter exists, and is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        adapter = object : QuickAdapter<BaseChatBean>(activity, R.layout.item_chat_view, mData) {
            override fun convert(helper: BaseAdapterHelper?, item: BaseChatBean?) {
                helper?.showChat(requireContext(), item!!)
            }

        }
        mView!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        presenter.getMute()
        // History loads here only when a room id was already set and the NIM client is logged in.
        // Otherwise a later setRoomId call or a LoginSuccess of type 3 requests it.
        if (!TextUtils.isEmpty(roomId)&& NIMClient.getStatus() == StatusCode.LOGINED) {
            presenter.getChatHistory(roomId)
        }
        showAnchorInfo()
    }

    /**
     * With no anchor, or member id 133 or 0, hides the header and shows the generic room notice.
     * Otherwise it fills the header from the cached user and asks the presenter for fresh data,
     * which comes back through anchorInfo. Any exception is swallowed, so the header can end up
     * half filled.
     */
    private fun showAnchorInfo() {
        try {
            if (user == null || user!!.member_id == 133 || user?.member_id == 0) {
                mView!!.findViewById<RelativeLayout>(R.id.relativeLiver).visibility = View.GONE
                mView!!.findViewById<MarqueeTextView>(R.id.tvFocusView).text = "公共的直播间,任何群,广告均为诈骗,违规者封号处理"
            } else {
                presenter.getAnchorInfo(user!!.member_id)
                mView!!.findViewById<MarqueeTextView>(R.id.tvFocusView).text = "${user?.username ?: ""}的直播间,任何群，广告均为诈骗，违规者封号处理"
                mView!!.findViewById<RelativeLayout>(R.id.relativeLiver).visibility = View.VISIBLE
                user?.run {
                    Glide.with(this@ChatFrag).load(face).into(mView!!.findViewById(R.id.ivLiverAvatar))
                    mView!!.findViewById<TextView>(R.id.tvLiveAvatarName).text = username
                    // The button is selected when the user is not followed. For example, is_follow
                    // 0 gives selected true and the follow label, while 1 gives unselected and the
                    // followed label.
                    mView!!.findViewById<TextView>(R.id.tvAttention).isSelected = !(is_follow == 1)
                    mView!!.findViewById<TextView>(R.id.tvAttention).text = (if (is_follow == 1) "已关注" else "+ 关注")
                }
            }
        }catch (e:Exception){}
    }

    override fun initEvent() {
        // Tracks keyboard visibility in isOpenSoft, which onReceived reads to hold back the
        // new-message badge while the user is typing.
        SoftkeyBoardManager(requireActivity().window.decorView, false).addSoftKeyboardStateListener(object : SoftkeyBoardManager.SoftKeyboardStateListener {
            override fun onSoftKeyboardOpened(keyboardHeightInPx: Int, isHide: Boolean) {
                isOpenSoft = true
            }

            override fun onSoftKeyboardClosed() {
                isOpenSoft = false
            }
        })
        mView!!.findViewById<ImageView>(R.id.ivIgnoreHint).setOnClickListener {
            // Flips the toggle, then persists it, tells the presenter and confirms with a toast,
            // so the stored value and the presenter stay in step with the icon.
            it.isSelected = !it.isSelected
            SPUtils.setBoolean(activityComponent.context(), "chat_hint_toggle", it.isSelected)
            presenter.updateRemind(it.isSelected)
            showToast(if (it.isSelected) "关闭入场通知" else "开启入场通知")
        }

        mView!!.findViewById<TextView>(R.id.tvSend).setOnClickListener {
            // An empty stored userToken is treated as logged out and routes to the login screen
            // instead of sending.
            if (TextUtils.isEmpty(SPUtils.getString(activity, "userToken", ""))) {
                ARouter.getInstance().build("/login/login").navigation()
            } else {
                // Sends the trimmed text only when AppTools.isEmptyEt returns false, then clears
                // the field.
                if (!AppTools.isEmptyEt(mView!!.findViewById<EditText>(R.id.etContent), 0)) {
                    presenter.sendMsg(mView!!.findViewById<EditText>(R.id.etContent).text.toString().trim())
                    mView!!.findViewById<EditText>(R.id.etContent).setText("")
                }
            }
        }


        // Hides the keyboard on any touch-down in the list. Returning false means the touch is
        // never intercepted, so scrolling and item clicks still work.
        mView!!.findViewById<RecyclerView>(R.id.recyclerView).addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> hideSoft()
                    else -> {
                    }
                }
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                //do nothing
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                //do nothing
            }
        })

        // Following requires login. Unfollowing goes through a confirmation dialog whose click
        // sends attention(id, 0), while following sends attention(id, 1) at once. The outcome
        // arrives in followStatus.
        mView!!.findViewById<TextView>(R.id.tvAttention).setOnClickListener {
            if (TextUtils.isEmpty(SPUtils.getString(activity, "userToken", ""))) {
                ARouter.getInstance().build("/login/login").navigation()
            } else {
                user?.run {
                    if (this.is_follow == 1) {
                        DialogNormal(activity!!).setOnClickListener(View.OnClickListener { presenter.attention(member_id, 0) }).show()
                    } else {
                        presenter.attention(this.member_id, 1)
                    }
                }
            }
        }

        mView!!.findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Once scrolling stops with the first fully visible position at 0 or 1, the newest
                // messages are in view, so the badge is hidden.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = mView!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager as LinearLayoutManager
                    val findFirstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                    if (findFirstCompletelyVisibleItemPosition <= 1) {
                        mView!!.findViewById<TextView>(R.id.tvNewMsg).visibility = View.GONE
                    }
                }
            }
        })

        mView!!.findViewById<TextView>(R.id.tvNewMsg).setOnClickListener {
            mView!!.findViewById<TextView>(R.id.tvNewMsg).visibility = View.GONE
            // Hides the badge and jumps straight to the newest message at position 0.
            mView!!.findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(0)
        }

    }

    private var isOpenSoft = false

    private fun hideSoft() {
        // activity!! throws if the fragment is detached when the list is touched.
        val im = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        im.hideSoftInputFromWindow(mView!!.findViewById<EditText>(R.id.etContent).windowToken, 0)
    }

    /**
     * Anchor of the current room. Null, or member id 133 or 0, means the anchor header stays
     * hidden.
     */
    var user: LiveUser? = null

    fun setRoomId(roomId: String?, user: LiveUser? = null) {
        // A null room id is ignored completely and does not clear the previous user.
        if (roomId == null) return
        this.roomId = roomId
        this.user = user
        // Before initialisation only the values are stored for initData to use. After it, the
        // badge, the list and the header are reset and history is refetched for the new room.
        if (isInit) {
            mView!!.findViewById<TextView>(R.id.tvNewMsg).visibility = View.GONE
            mData.clear()
            adapter.notifyDataSetChanged()
            presenter.getChatHistory(roomId)
            showAnchorInfo()
        }
    }

    override fun onDestroy() {
        // Failures in exit are swallowed, so super.onDestroy and the EventBus unregister still
        // run.
        try {
            presenter.exit()
        }catch (e:Exception){}
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onNewMsg(chatBean: List<BaseChatBean>?) {
        // Appends after the existing items, which under newest-first order makes them the older
        // end, then scrolls to position 0.
        if (isAdded && chatBean != null) {
            mData.addAll(chatBean)
            adapter.notifyDataSetChanged()
            mView!!.findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(0)
        }
    }

    override fun onSendSuccess(bean: BaseChatBean) {
        // Inserting at index 0 puts the sent message at the bottom as the newest. No scroll is
        // done here.
        mData.add(0, bean)
        adapter.notifyDataSetChanged()
    }

    override fun onReceived(chatBean: List<BaseChatBean>?) {
        if (chatBean == null) return
        // The badge is shown only when the list was already non-empty, the first visible position
        // is above 2 and the keyboard is closed. For example, viewing position 5 shows it, while
        // position 1 or typing does not.
        if (mData.isNotEmpty()) {
            val layoutManager = mView!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager as LinearLayoutManager
            val findFirstCompletelyVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            if (findFirstCompletelyVisibleItemPosition > 2 && !isOpenSoft) {
                mView!!.findViewById<TextView>(R.id.tvNewMsg).visibility = View.VISIBLE
            }
        }
        // Reversing before inserting at 0 puts the last incoming element at index 0. An incoming
        // [a, b, c] becomes c, b, a at the front, so c is shown as newest.
        mData.addAll(0, chatBean.reversed())
        adapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSuccess(event: LoginSuccess) {
        // Type 3 fetches history if nothing is loaded yet and otherwise only rejoins the room.
        // Type 1 refreshes anchor info unless the member id is 133.
        if (isAdded) {
            if (event.type == 3) {
                if (mData.isEmpty()) {
                    presenter.getChatHistory(roomId)
                } else {
                    presenter.joinRoom(roomId)
                }
            } else if (event.type == 1) {
                user?.run {
                    if (member_id != 133) presenter.getAnchorInfo(member_id)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun muteEvent(event: MuteEvent) {
        // Passes the muted ids to the presenter, then drops every message whose fromId matches any
        // of them.
        presenter.updateMutes(event.list)
        event.list.forEach { tag ->
            val removeList = mData.filter { tag == it.fromId }
            mData.removeAll(removeList)
        }
        adapter.notifyDataSetChanged()
    }

    override fun followStatus(memberId: Int, status: Int) {
        // Applies only when the reply matches the current anchor, so a response for another member
        // is ignored.
        if (user != null && user?.member_id == memberId) {
            user?.is_follow = status
            // The selection is derived from status, so it always tracks is_follow.
            mView!!.findViewById<TextView>(R.id.tvAttention).isSelected = !(user!!.is_follow == 1)
            mView!!.findViewById<TextView>(R.id.tvAttention).text = if (user!!.is_follow == 1) "已关注" else "+ 关注"
            // On follow, adds the push tag "zb-<id>" and appends ",<id>" to the cached list. With
            // an empty cache and id 42, the cache becomes ",42". On unfollow, only the tag is
            // removed and the cache is left as it is.
            if (user!!.is_follow == 1) {
                MobPush.addTags(arrayOf("zb-${user!!.member_id}"))
                val addPushId = SPUtils.getString(context, "cache_mob_list", "") + "," + user!!.member_id
                SPUtils.setString(context, "cache_mob_list", addPushId)
            } else {
                MobPush.deleteTags(arrayOf("zb-${user!!.member_id}"))
            }
        }
    }

    override fun anchorInfo(bean: HomeAnchorBean?) {
        try {
            if (isAdded) {
                if (user != null && bean != null) {
                    // The member id check discards a late reply for an anchor from a previous
                    // room. Exceptions here are swallowed.
                    if (user!!.member_id == bean.member_id) {
                        user?.is_follow = (bean.is_follow)
                        mView!!.findViewById<TextView>(R.id.tvAttention).isSelected = !(bean.is_follow == 1)
                        mView!!.findViewById<TextView>(R.id.tvAttention).text = (if (bean.is_follow == 1) "已关注" else "+ 关注")
                        mView!!.findViewById<TextView>(R.id.tvLiveAvatarName).text = (bean.username)
                        Glide.with(this).load(bean.face).into(mView!!.findViewById(R.id.ivLiverAvatar))
                    }
                }
            }
        }catch (e:Exception){}
    }

    /**
     * Tab changes need no handling in this chat panel.
     */
    override fun tabSelected(position: Int) {

    }

    override fun bindId(tournamentId: Long, type: Int) {
        //不做任何处理
    }
}
