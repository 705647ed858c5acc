/*
 * Shows one analyst recommendation for a match and opens the analyst's page when the avatar is
 * tapped. Dagger injects BallRecPresenter and binds this fragment as its view. initData asks for
 * data only when a tournament id is set, and the answer comes back through showAd. bindId stores a
 * new match id and reloads at once only if the view already exists.
 */
package org.pelribex.livePlay.module.ballInfoChild.ad

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.dradalix.baselibrary.base.BaseMvpFrag

import kotlinx.android.synthetic.main.frag_ball_recommend.view.*

import org.pelribex.livePlay.R
import org.pelribex.livePlay.entity.BallAdBean
import org.pelribex.livePlay.impl.BallInfoChange
import org.pelribex.livePlay.impl.OnTabSelected
import org.pelribex.livePlay.injection.component.ballInfo.DaggerBallAdComponent
import org.pelribex.livePlay.module.ballInfoChild.ad.presenter.BallRecPresenter
import org.pelribex.livePlay.module.ballInfoChild.ad.view.BallAdView

class BallRecFrag : BaseMvpFrag<BallRecPresenter>(), BallAdView, BallInfoChange, OnTabSelected {

    /**
     * 0 means no match is bound, and initData sends no request while it stays 0.
     */
    private var tournamentId: Long = 0
    /**
     * This is set only when showAd accepts data. Before that, a tap routes with a null avatar and
     * id 0.
     */
    private var analystBean: BallAdBean? = null

    override fun injection() {
        DaggerBallAdComponent.builder()
            .activityComponent(activityComponent)
            .build()
            .inject(this)
        // setView uses the injected presenter, so it must come after inject.
        presenter.setView(this)
    }

    override fun initView() {
        mView!!.ivHead.setOnClickListener {
            ARouter.getInstance().build("/recommend/anchor")
                .withString("avatar", analystBean?.analyst_face)
                .withLong("id", (analystBean?.member_id ?: 0).toLong())
                .navigation()
        }
    }

    override fun initEvent() {
    }

    override fun initData() {
        if (tournamentId != 0L) {
            presenter.getAds(tournamentId)
        }
    }

    override fun bindId(tournamentId: Long, type: Int) {
        this.tournamentId = tournamentId
        // A tab whose view was made (the view is kept) reloads for the match handed on by changeLive.
        if (mView != null) initData()
    }

    override fun showAd(data: BallAdBean?) {
        // Incomplete data changes nothing: null data, an empty name or avatar, or recommend_id 0
        // returns before analystBean or visibility is touched, so the empty panel stays shown.
        if (data == null || data.analyst_name.isNullOrEmpty() || data.analyst_face.isNullOrEmpty()
            || data.recommend_id == 0
        ) {
            return
        }
        analystBean = data
        // The analyst panel and the empty panel swap visibility only once valid data arrives.
        mView!!.nestedAnalyst.visibility = View.VISIBLE
        mView!!.relativeEmpty.visibility = View.GONE
        Glide.with(requireContext())
            .load(data.analyst_face)
            .into(mView!!.ivHead)
        mView!!.tvName.text = data.analyst_name
        mView!!.tvSynopsis.text = data.analyst_content
        mView!!.tvContent.text = data.content
        mView!!.tvResult.text = data.seleltname
    }

    override fun tabSelected(position: Int) {

    }

    override fun getLayoutId(): Int {
        return R.layout.frag_ball_recommend
    }
}
