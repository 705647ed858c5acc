/*
 * Shows a match's data panel: two child pages switched by a tab bar and, for basketball, a strip
 * of per-quarter, overtime and total scores kept current from live events. bindId must run before
 * initView, which builds both child fragments once and passes the tournament id in their
 * arguments. initData and setBasketBall use the entity's state to choose between the tab bar with
 * a child page and the constrainLayout placeholder, and fill the score strip from the BallEntity.
 * onScoreChange applies partial JSON updates from EventBus to both the entity and the views, and a
 * state of 1 swaps the placeholder for the tab bar. changePage hides the current child inside
 * frameMatch and shows the chosen one.
 */
package org.pelribex.livePlay.module.ballInfoChild.gameData

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.bumptech.glide.Glide
import com.dradalix.baselibrary.base.BaseFragment

import org.pelribex.livePlay.R
import org.pelribex.livePlay.entity.BallEntity
import org.pelribex.livePlay.event.UpdateLiveUpEvent
import org.pelribex.livePlay.impl.BallInfoChange
import org.pelribex.livePlay.impl.OnTabSelected
import org.pelribex.livePlay.module.ballInfoChild.basketLineUp.BasketLineUpFrag
import org.pelribex.livePlay.module.ballInfoChild.basketLive.BasketLiveFrag
import org.pelribex.livePlay.module.ballInfoChild.footballLineUp.FootBallLineUpFragment
import org.pelribex.livePlay.module.ballInfoChild.webView.WebViewFrag
import org.pelribex.livePlay.widget.ballInfo.BasketPartScoreView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as both a BallInfoChange target, through bindId, and an EventBus subscriber, through
 * onScoreChange.
 */
class GameDataFrag : BaseFragment(), BallInfoChange,OnTabSelected {
    /**
     * Page 0 of changePage. It is lateinit and assigned only in initView, so anything calling
     * changePage before then hits an uninitialized property.
     */
    internal lateinit var data: Fragment
    /**
     * Page 1 of changePage. It is built alongside data in initView and guarded the same way.
     */
    internal lateinit var lineUp: Fragment
    /**
     * Stays 0 until bindId sets it, and that 0 is what the child arguments receive if initView
     * runs first.
     */
    private var tournamentId:Long = 0
    private var ballEntity: BallEntity? = null
    /**
     * Stays null until the first changePage, so that first call has nothing to hide.
     */
    private var currentFrag:Fragment? = null
    /**
     * Fragment-level sport code set by bindId. It is distinct from ballEntity.type: 1 selects the
     * football children, 2 relabels the tabs and allows linearScore, and any other value still
     * takes the basket branches in initView.
     */
    private var type = 0

    override fun getLayoutId(): Int {
        return R.layout.frag_game_match_data
    }

    /**
     * The isInitialized checks keep existing children when the view is rebuilt, so a later bindId
     * with another type or id does not replace them.
     */
    override fun initView() {
        if(!this::data.isInitialized){
            if(type==1) {
                data = WebViewFrag()
                val bundle = Bundle()
                bundle.putString("url","https://m.sports-data.example/football/data?id=${tournamentId}&theme=green")
                data.arguments = bundle
            } else {
                data = BasketLineUpFrag()
                val bundle = Bundle()
                bundle.putLong("tournamentId", tournamentId)
                data.arguments = bundle
            }
        }

        if(!this::lineUp.isInitialized){
            if(type == 1) {
                lineUp = FootBallLineUpFragment()
                val bundle = Bundle()
                bundle.putLong("tournamentId", tournamentId )
                lineUp.arguments = bundle
            } else {
                lineUp = BasketLiveFrag()
                val bundle = Bundle()
                bundle.putLong("tournamentId", tournamentId)
                lineUp.arguments = bundle
            }
        }
    }

    /**
     * Depends on initView having run: the tab relabelling uses the fragment type, while the score
     * strip uses ballEntity.type.
     */
    override fun initData() {
        if(type == 2) {
            mView!!.findViewById<TextView>(R.id.tvData).run {
                text = "技术统计"
            }
            mView!!.findViewById<TextView>(R.id.tvLineUp).run {
                text = "文字直播"
            }
        }
        // changePage dereferences both children, so the page switch is skipped until they exist.
        if(this::data.isInitialized && this::lineUp.isInitialized) {
            ballEntity?.run {
                // State 0 shows the placeholder. Every other state, negative ones included, shows
                // the tab bar and page 0.
                if (this.state != 0) {
                    // The label is needed because inside ballEntity?.run a bare type would resolve
                    // to the entity's field. For example, state -2 shows the bar but no
                    // linearScore, while state -1 shows both.
                    if(this@GameDataFrag.type == 2 && state >= -1) {
                        mView!!.findViewById<LinearLayout>(R.id.linearScore).run {
                            visibility = View.VISIBLE
                        }
                    }
                    mView!!.findViewById<LinearLayout>(R.id.linearBar).run {
                        visibility = View.VISIBLE
                    }
                    mView!!.findViewById<View>(R.id.viewBarLayer).run {
                        visibility = View.VISIBLE
                    }
                    changePage(0)
                } else {
                    mView!!.findViewById<RelativeLayout>(R.id.constrainLayout).run {
                        visibility = View.VISIBLE
                    }
                }

            }
        }
        // This check uses the entity's type, not the fragment's, so the strip is filled whenever
        // the match itself is type 2.
        ballEntity?.run {
            if (this.type == 2){
                showBasketInfo()
            }
        }
        // Only the total column gets these two colours, away colour first, matching the
        // away-then-home argument order of updateScore.
        mView!!.findViewById<BasketPartScoreView>(R.id.viewPartAll).run {
            changeColor(Color.parseColor("#EA4729"),Color.parseColor("#0F9DCF"))
        }
        // Paired with the unregister in onDestroy; onScoreChange only receives events while
        // registered, and registering last lays the match's last (sticky) state over the strip.
        EventBus.getDefault().register(this)
    }

    /**
     * Starts with tvLineUp selected and tvData unselected before any page is shown.
     */
    override fun initEvent() {
        mView!!.findViewById<TextView>(R.id.tvLineUp).run {
            isSelected = true
        }
        mView!!.findViewById<TextView>(R.id.tvData).run {
            isSelected = false
        }
        // Each listener flips the selected state of both labels and then shows a page: tvData
        // shows page 0, tvLineUp shows page 1.
        mView!!.findViewById<TextView>(R.id.tvData).setOnClickListener {
            mView!!.findViewById<TextView>(R.id.tvLineUp).run {
                isSelected = true
            }
            mView!!.findViewById<TextView>(R.id.tvData).run {
                isSelected = false
            }
            changePage(0)
        }

        mView!!.findViewById<TextView>(R.id.tvLineUp).setOnClickListener {
            mView!!.findViewById<TextView>(R.id.tvLineUp).run {
                isSelected = false
            }
            mView!!.findViewById<TextView>(R.id.tvData).run {
                isSelected = true
            }
            changePage(1)
        }
    }

    /**
     * The entity is stored before the isAdded check, so a call made before attachment still
     * reaches initData later; only the view changes are skipped.
     */
    fun setBasketBall(ball:BallEntity) {
        ballEntity = ball
        // Any exception, including one from changePage when the children are not yet built, is
        // discarded, and the steps after it do not run.
        try {
            if(isAdded) {
                if (ball.state != 0) {
                    mView!!.findViewById<LinearLayout>(R.id.linearBar).run {
                        visibility = View.VISIBLE
                    }
                    mView!!.findViewById<View>(R.id.viewBarLayer).run {
                        visibility = View.VISIBLE
                    }
                    changePage(0)
                    // This is the same state rule as initData, but here it is applied after
                    // changePage.
                    if(type == 2 && ball.state >= -1) {
                        mView!!.findViewById<LinearLayout>(R.id.linearScore).run {
                            visibility = View.VISIBLE
                        }
                    }
                } else {
                    mView!!.findViewById<RelativeLayout>(R.id.constrainLayout).run {
                        visibility = View.VISIBLE
                    }
                }
                if (ball.type == 2){
                    showBasketInfo()
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Each quarter view receives away then home. Logos load into their ImageViews through Glide
     * bound to this fragment.
     */
    private fun showBasketInfo() {
        ballEntity?.let { ball ->
            mView!!.findViewById<BasketPartScoreView>(R.id.viewPart1).updateScore(ball.away_one_score,ball.home_one_score)
            mView!!.findViewById<BasketPartScoreView>(R.id.viewPart2).updateScore(ball.away_two_score,ball.home_two_score)
            mView!!.findViewById<BasketPartScoreView>(R.id.viewPart3).updateScore(ball.away_three_score,ball.home_three_score)
            mView!!.findViewById<BasketPartScoreView>(R.id.viewPart4).updateScore(ball.away_four_score,ball.home_four_score)
            updateOTScore(ball)
            Glide.with(this).load(ball.home_logo)
                .into(mView!!.findViewById<ImageView>(R.id.ivHomeLogo))
            Glide.with(this).load(ball.away_logo)
                .into(mView!!.findViewById<ImageView>(R.id.ivAwayLogo))
        }
    }

    /**
     * The OT column shows all three overtime periods summed, away 5+3+0 shows 8, and the total
     * column four quarters plus three overtimes per side.
     * For example, away 25+20+22+18 plus 5+0+0 gives 90.
     */
    private fun updateOTScore(ball: BallEntity) {
        // Both columns are recomputed from the entity fields, so any value written straight to
        // viewPartAll is overwritten on the next call.
        mView!!.findViewById<BasketPartScoreView>(R.id.viewPartOT)
            .updateScore((ball.away_overtime_one_score + ball.away_overtime_two_score + ball.away_overtime_three_score)
                ,(ball.home_overtime_one_score + ball.home_overtime_two_score + ball.home_overtime_three_score))
        mView!!.findViewById<BasketPartScoreView>(R.id.viewPartAll)
            .updateScore((ball.away_one_score + ball.away_two_score + ball.away_three_score + ball.away_four_score
                    + ball.away_overtime_one_score + ball.away_overtime_two_score + ball.away_overtime_three_score),
                (ball.home_one_score + ball.home_two_score + ball.home_three_score + ball.home_four_score
                        + ball.home_overtime_one_score + ball.home_overtime_two_score + ball.home_overtime_three_score))
    }

    /**
     * The parameter shadows the fragment's type field. Here 0 picks data and any other value picks
     * lineUp.
     */
    private fun changePage(type: Int){
        val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
        // Hiding instead of removing keeps the previous child and its state in the manager.
        currentFrag?.let { transaction.hide(it) }

        currentFrag = if(type == 0){
            data
        } else {
            lineUp
        }
        // A child is added only the first time, so repeated switches to the same page never add it
        // twice.
        if (!currentFrag!!.isAdded) transaction.add(R.id.frameMatch, currentFrag!!)
        transaction.show(currentFrag!!).commit() //重新显示
    }

    override fun tabSelected(position: Int) {

    }

    /**
     * Only stores the values, and initView reads them; children already built keep their old
     * arguments.
     */
    override fun bindId(tournamentId: Long, type: Int) {
        this.tournamentId = tournamentId
        this.type = type
    }

    /**
     * Being sticky, the last posted UpdateLiveUpEvent is delivered as soon as register runs in
     * initData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onScoreChange(event: UpdateLiveUpEvent) {
        try {
            // Every key is optional, and each one present updates only its own field and view.
            // Home values go in as the second argument with null for away, and away values go in
            // as a single argument.
            if(event.json.has("home_one_score")){
                ballEntity?.home_one_score = event.json.getInt("home_one_score")
                mView!!.findViewById<BasketPartScoreView>(R.id.viewPart1).updateScore(null,event.json.getInt("home_one_score"))
            }
            if(event.json.has("home_two_score")){
                ballEntity?.home_two_score = event.json.getInt("home_two_score")
                mView!!.findViewById<BasketPartScoreView>(R.id.viewPart2).updateScore(null,event.json.getInt("home_two_score"))
            }
            if(event.json.has("home_three_score")){
                ballEntity?.home_three_score = event.json.getInt("home_three_score")
                mView!!.findViewById<BasketPartScoreView>(R.id.viewPart3).updateScore(null,event.json.getInt("home_three_score"))
            }
            if(event.json.has("home_four_score")){
                ballEntity?.home_four_score = event.json.getInt("home_four_score")
                mView!!.findViewById<BasketPartScoreView>(R.id.viewPart4).updateScore(null,event.json.getInt("home_four_score"))
            }
            if(event.json.has("away_one_score")){
                ballEntity?.away_one_score = event.json.getInt("away_one_score")
                mView!!.findViewById<BasketPartScoreView>(R.id.viewPart1).updateScore(event.json.getInt("away_one_score"))
            }
            if(event.json.has("away_two_score")){
                ballEntity?.away_two_score = event.json.getInt("away_two_score")
                mView!!.findViewById<BasketPartScoreView>(R.id.viewPart2).updateScore(event.json.getInt("away_two_score"))
            }
            if(event.json.has("away_three_score")){
                ballEntity?.away_three_score = event.json.getInt("away_three_score")
                mView!!.findViewById<BasketPartScoreView>(R.id.viewPart3).updateScore(event.json.getInt("away_three_score"))
            }
            if(event.json.has("away_four_score")){
                ballEntity?.away_four_score = event.json.getInt("away_four_score")
                mView!!.findViewById<BasketPartScoreView>(R.id.viewPart4).updateScore(event.json.getInt("away_four_score"))
            }

            // The totals here change only the view, not the entity. For example, home_score 90
            // arriving before an overtime key is replaced by updateOTScore's sum of the entity's
            // fields.
            if(event.json.has("home_score")){
                mView!!.findViewById<BasketPartScoreView>(R.id.viewPartAll)
                    .updateScore(null,event.json.getInt("home_score"))
            }
            if(event.json.has("away_score")){
                mView!!.findViewById<BasketPartScoreView>(R.id.viewPartAll)
                    .updateScore(event.json.getInt("away_score"))
            }

            // Each overtime key first writes the entity and then recomputes both the OT and total
            // columns. If ballEntity is null, nothing changes.
            if(event.json.has("away_overtime_one_score")){
                ballEntity?.away_overtime_one_score = event.json.getInt("away_overtime_one_score")
                ballEntity?.run { updateOTScore(this) }
            }
            if(event.json.has("away_overtime_two_score")){
                ballEntity?.away_overtime_two_score = event.json.getInt("away_overtime_two_score")
                ballEntity?.run { updateOTScore(this) }
            }
            if(event.json.has("away_overtime_three_score")){
                ballEntity?.away_overtime_three_score = event.json.getInt("away_overtime_three_score")
                ballEntity?.run { updateOTScore(this) }
            }

            if(event.json.has("home_overtime_one_score")){
                ballEntity?.home_overtime_one_score = event.json.getInt("home_overtime_one_score")
                ballEntity?.run { updateOTScore(this) }
            }
            if(event.json.has("home_overtime_two_score")){
                ballEntity?.home_overtime_two_score = event.json.getInt("home_overtime_two_score")
                ballEntity?.run { updateOTScore(this) }
            }
            if(event.json.has("home_overtime_three_score")){
                ballEntity?.home_overtime_three_score = event.json.getInt("home_overtime_three_score")
                ballEntity?.run { updateOTScore(this) }
            }

            // Only state 1 is acted on, and only while the placeholder is still visible. A
            // repeated state 1 event therefore does not call changePage again.
            if(event.json.has("state")){
                if(event.json.getInt("state") == 1) {
                    if(isAdded) {
                        mView!!.findViewById<RelativeLayout>(R.id.constrainLayout).run {
                            // Hiding the placeholder first makes this block run at most once per
                            // placeholder showing.
                            if (visibility == View.VISIBLE) {
                                visibility = View.GONE
                                if(ballEntity?.type == 2) {
                                    mView!!.findViewById<LinearLayout>(R.id.linearScore).run {
                                        visibility = View.VISIBLE
                                    }
                                }
                                mView!!.findViewById<LinearLayout>(R.id.linearBar).run {
                                    visibility = View.VISIBLE
                                }
                                mView!!.findViewById<View>(R.id.viewBarLayer).run {
                                    visibility = View.VISIBLE
                                }
                                changePage(0)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Only acts when page 0 is the WebViewFrag, which initView builds for type 1.
     */
    fun releaseWeb() {
        if(data is WebViewFrag) {
            (data as WebViewFrag).releaseWeb()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This unregister is tied to onDestroy rather than to the view's lifetime.
        EventBus.getDefault().unregister(this)
    }
}
