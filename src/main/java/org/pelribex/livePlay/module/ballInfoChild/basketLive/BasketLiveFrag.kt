/*
 * Shows a basketball text-live feed as a newest-first list. initData registers with EventBus,
 * builds the adapter over mData, reads tournamentId and asks the presenter for the first list.
 * liveList appends fetched entries, and liveEvent inserts pushed entries at the top on the main
 * thread. The EventBus registration lasts until onDestroy.
 */
package org.pelribex.livePlay.module.ballInfoChild.basketLive

import androidx.recyclerview.widget.LinearLayoutManager
import com.dradalix.baselibrary.base.BaseMvpFrag
import kotlinx.android.synthetic.main.frag_basket_live.view.*
import org.pelribex.livePlay.R
import org.pelribex.livePlay.core.adapter.BaseAdapterHelper
import org.pelribex.livePlay.core.adapter.QuickAdapter
import org.pelribex.livePlay.entity.TextLiveData
import org.pelribex.livePlay.event.BasketTvLiveEvent
import org.pelribex.livePlay.injection.component.ballInfo.DaggerBasketLiveComponent
import org.pelribex.livePlay.module.ballInfoChild.basketLive.presenter.BasketLivePresenter
import org.pelribex.livePlay.module.ballInfoChild.basketLive.view.BasketLiveView
import org.pelribex.livePlay.utils.FootBallUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BasketLiveFrag: BaseMvpFrag<BasketLivePresenter>(), BasketLiveView {

    /**
     * The adapter holds this same list, so both the fetch and pushed events must notify the
     * adapter after each change.
     */
    private val mData by lazy { arrayListOf<TextLiveData>() }
    private lateinit var adapter: QuickAdapter<TextLiveData>
    /**
     * Stays 0 when no arguments are supplied, and convert passes it to basketState for every row.
     */
    private var tournamentId = 0L

    override fun injection() {
        DaggerBasketLiveComponent.builder().activityComponent(activityComponent).build().inject(this)
        presenter.view = this
    }

    override fun initView() {
        mView!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun initEvent() {
    }

    override fun initData() {
        EventBus.getDefault().register(this)

        adapter = object : QuickAdapter<TextLiveData>(requireContext(), R.layout.item_basket_live, mData){
            override fun convert(helper: BaseAdapterHelper?, item: TextLiveData?) {
                // Content "A<br>B" with away 80 and home 75 shows "AB[80:75]", with the away score
                // first.
                helper!!.getTextView(R.id.tvContent).text = "${item!!.content?.replace("<br>","")}[${item.away_score}:${item.home_score}]"
                helper.getTextView(R.id.tvSelection).text = FootBallUtils.basketState(item.state,tournamentId)
                helper.getTextView(R.id.tvTimes).text = item.last_time
            }
        }
        mView!!.recyclerView.adapter = adapter
        // Without arguments no request is sent and the list keeps its initial state.
        arguments?.let {
            tournamentId = it.getLong("tournamentId")
            // tournamentId is set before the request so that rows bound later show the correct
            // state text.
            presenter.getBallLive(tournamentId)
        }
    }


    override fun getLayoutId(): Int = R.layout.frag_basket_live


    override fun liveList(list: List<TextLiveData>?) {
        list?.let {
            // Results are appended, not replaced, so a repeated call adds to the existing entries.
            mData.addAll(list)
            adapter.notifyDataSetChanged()
            mView!!.transLayout.showContent()
        }
        // A null or empty result with no existing entries leads to the empty state.
        if (mData.isEmpty()) mView!!.transLayout.showEmpty()
    }


    override fun showError(any: Any?) {
        // Any error shows the empty state, even when entries are already listed.
        mView!!.transLayout.showEmpty()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveEvent(event: BasketTvLiveEvent) {
        // Index 0 keeps the newest pushed entry above the fetched ones.
        mData.add(0, event.bean)
        adapter.notifyItemInserted(0)
        mView!!.transLayout.showContent()
        // Only follow the new entry when the list is already near the top
        if ((mView!!.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() <= 1){
            mView!!.recyclerView.smoothScrollToPosition(0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initData so events stop after destruction.
        EventBus.getDefault().unregister(this)
    }

}
