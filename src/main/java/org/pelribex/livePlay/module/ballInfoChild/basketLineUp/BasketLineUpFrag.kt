/*
 * Shows a basketball match's lineups and team statistics, loads them by tournament id, and redraws
 * the statistic bars when live pushes arrive. `injection` wires the presenter to this view, and
 * `initData` subscribes to the event bus and asks the presenter for the lineup. The presenter
 * answers through `showData` or `showError`. `showData` keeps the accepted data in `data`.
 * `updateBall` overwrites fields of that same object from pushed JSON and reruns `showLineUp`, so
 * pushes have no effect until a lineup has been shown. `onDestroy` ends the subscription.
 */
package org.pelribex.livePlay.module.ballInfoChild.basketLineUp

import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.dradalix.baselibrary.base.BaseMvpFrag
import com.dradalix.baselibrary.utils.LogUtils
import com.dradalix.baselibrary.widget.TransLayout

import org.pelribex.livePlay.R
import org.pelribex.livePlay.entity.BasketLineUpData
import org.pelribex.livePlay.event.UpdateLiveUpEvent
import org.pelribex.livePlay.injection.component.ballInfo.DaggerBasketLineUpComponent
import org.pelribex.livePlay.module.ballInfoChild.basketLineUp.presenter.BasketLineUpPresenter
import org.pelribex.livePlay.module.ballInfoChild.basketLineUp.view.BasketLineUpView
import org.pelribex.livePlay.widget.ballInfo.BasketLineUpView as BasketLineUpWidget
import org.pelribex.livePlay.widget.ballInfo.BasketScrollView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the presenter's view. Layout lookups go through `mView` from the base fragment, and
 * every binding step assumes it is non-null.
 */
class BasketLineUpFrag : BaseMvpFrag<BasketLineUpPresenter>(), BasketLineUpView {

    override fun injection() {
        // The presenter is only usable after `inject`, so `setView` must follow it. Otherwise the
        // presenter would have no view to call back into.
        DaggerBasketLineUpComponent.builder()
                .activityComponent(activityComponent)
                .build()
                .inject(this)
        presenter.setView(this)
    }

    override fun getLayoutId(): Int = R.layout.frag_basket_line_up

    override fun initView() {

        LogUtils.d("Mozator","初始化")
    }

    override fun initEvent() {

    }

    override fun initData() {
        // Registering here lets `updateBall` receive pushes. `onDestroy` pairs this with the
        // matching unregister.
        EventBus.getDefault().register(this)
        // With no arguments nothing is requested and the layout is left as it is. With arguments
        // but no `tournamentId` key, `getLong` yields 0 and that id is requested.
        arguments?.let {
            val tournamentId = it.getLong("tournamentId")
            presenter.getBallLineUp(tournamentId)
        }
    }

    /**
     * Holds the last lineup accepted by `showData`. `updateBall` mutates it in place and reads it
     * back.
     */
    private var data: BasketLineUpData? = null
    override fun showData(data: BasketLineUpData?) {
        // A null result is ignored and the layout's state is not changed.
        data ?: return
        // Any exception thrown while binding is caught. The method then returns without calling
        // `showContent`.
        try {


            // Both starting lists must be non-empty. The backup lists are not checked, so an empty
            // or null bench still reaches the scroll views.
            if (data.home_starting.isNullOrEmpty()
                    || data.away_starting.isNullOrEmpty()
            ) {
                mView!!.findViewById<TransLayout>(R.id.transLayout).showEmpty()
                return
            }
            // Stored only after validation passes. Data that leads to the empty state therefore
            // never receives live updates.
            this.data = data
            // The "home" widgets display the away side's data and vice versa
            mView!!.findViewById<BasketScrollView>(R.id.scrollViewHomeStart).setData(data.away_starting)
            mView!!.findViewById<BasketScrollView>(R.id.scrollViewHomeBack).setData(data.away_backup)
            mView!!.findViewById<BasketScrollView>(R.id.scrollViewHomeBack).changeTitle()
            mView!!.findViewById<BasketScrollView>(R.id.scrollViewAwayStart).changeColor()
            mView!!.findViewById<BasketScrollView>(R.id.scrollViewAwayStart).setData(data.home_starting)
            mView!!.findViewById<BasketScrollView>(R.id.scrollViewAwayBack).setData(data.home_backup)
            mView!!.findViewById<BasketScrollView>(R.id.scrollViewAwayBack).changeColor()
            mView!!.findViewById<BasketScrollView>(R.id.scrollViewAwayBack).changeTitle()
            // The heading is the team's Chinese name followed by a fixed suffix. A null name is
            // concatenated as the text "null".
            mView!!.findViewById<TextView>(R.id.tvHomeName).text= data.away_team_zh + "球员统计"
            Glide.with(this).load(data.away_logo).into(mView!!.findViewById<ImageView>(R.id.ivHomeAvatar))
            mView!!.findViewById<TextView>(R.id.tvAwayName).text= data.home_team_zh + "球员统计"
            Glide.with(this).load(data.home_logo).into(mView!!.findViewById<ImageView>(R.id.ivAwayAvatar))
            // Team bars are drawn only after both lineups and headers are bound. The layout is
            // switched to content last, so a failure in any step above leaves it unswitched.
            showLineUp(data)
            mView!!.findViewById<TransLayout>(R.id.transLayout).showContent()
        }catch (e:Exception){
        }
    }

    /**
     * Each bar row gets a fraction per side plus a label built from the raw counts. Null counts
     * show as 0 in labels. In fractions, a null numerator becomes 0 and a null denominator
     * defaults to 1 or 0 as written per row.
     */
    private fun showLineUp(data: BasketLineUpData) {

        // Hit rate is hits divided by attempts. For example, 30 of 60 gives 0.5. With null
        // attempts the divisor is 1, so the raw hit count is passed on. With 0 attempts the result
        // is NaN or infinite, and `barFraction` turns it into 0.
        var left = (data.home_team?.shoot_hit?.toFloat() ?: 0f )/(data.home_team?.shoot?.toFloat() ?: 1f )
        var right = (data.away_team?.shoot_hit?.toFloat() ?: 0f )/(data.away_team?.shoot?.toFloat() ?: 1f )
        mView!!.findViewById<BasketLineUpWidget>(R.id.lineUpShot).apply {
            setLeftData(barFraction(left),"${data.home_team?.shoot_hit ?: 0}/${data.home_team?.shoot ?: 0}次")
                .setRightData(barFraction(right),"${data.away_team?.shoot_hit ?: 0}/${data.away_team?.shoot ?: 0}次")
        }
        // The percentage arrives on a 0–100 scale and is divided by 100, so 45.5 becomes 0.455.
        // Unlike the other rows, it is not passed through `barFraction`.
        left = (data.home_team?.shoot_hit_percent ?:0f )/100f
        right = (data.away_team?.shoot_hit_percent ?:0f )/100f
        mView!!.findViewById<BasketLineUpWidget>(R.id.lineUpShotRight).apply {
            setLeftData(left,"${data.home_team?.shoot_hit_percent ?: 0}%")
                .setRightData(right,"${data.away_team?.shoot_hit_percent ?: 0}%")
        }
        // Each side's share of the two teams' combined rebounds. With home 40 and away 60, the
        // bars are 0.4 and 0.6. With both at 0, the result is 0/0, which is NaN and becomes 0.
        left = (data.home_team?.rebound?.toFloat() ?:0f )/
                ((data.home_team?.rebound ?:1) +(data.away_team?.rebound ?:0))
        right = (data.away_team?.rebound?.toFloat() ?:0f )/
                ((data.home_team?.rebound ?:0) +(data.away_team?.rebound ?:1))
        mView!!.findViewById<BasketLineUpWidget>(R.id.lineUpBoard).apply {
            setLeftData(barFraction(left),"${data.home_team?.rebound ?: 0}个").setRightData(barFraction(right),"${data.away_team?.rebound ?: 0}个")
        }
        // This row and the next divide a count by the same team's rebound total, not by a combined
        // figure. For example, 10 over 40 gives 0.25. A rebound total of 0 makes the fraction NaN
        // or infinite, which is shown as 0.
        left = (data.home_team?.attack?.toFloat() ?:0f )/(data.home_team?.rebound ?:1)
        right = (data.away_team?.attack?.toFloat() ?:0f )/(data.away_team?.rebound ?:1)
        mView!!.findViewById<BasketLineUpWidget>(R.id.lineUpAttack).apply {
            setLeftData(barFraction(left),"${data.home_team?.attack ?: 0}个").setRightData(barFraction(right),"${data.away_team?.attack ?: 0}个")
        }
        left = (data.home_team?.defend?.toFloat() ?:0f )/(data.home_team?.rebound ?:1)
        right = (data.away_team?.defend?.toFloat() ?:0f )/(data.away_team?.rebound ?:1)
        mView!!.findViewById<BasketLineUpWidget>(R.id.lineUpDefend).apply {
            setLeftData(barFraction(left),"${data.home_team?.defend ?: 0}个").setRightData(barFraction(right),"${data.away_team?.defend ?: 0}个")
        }
        // Uses the same head-to-head share as rebounds. The null defaults keep each denominator at
        // 1 or more when only one side is missing.
        left = (data.home_team?.helpattack?.toFloat() ?:0f )/
                ((data.home_team?.helpattack ?:1) +(data.away_team?.helpattack ?:0))
        right = (data.away_team?.helpattack?.toFloat() ?:0f )/
                ((data.home_team?.helpattack ?:0) +(data.away_team?.helpattack ?:1))
        mView!!.findViewById<BasketLineUpWidget>(R.id.lineUpHelpAttack).apply {
            setLeftData(barFraction(left),"${data.home_team?.helpattack ?: 0}个").setRightData(barFraction(right),"${data.away_team?.helpattack ?: 0}个")
        }
        // Made threes over attempted threes. This follows the same pattern as the shot row, and 0
        // attempts leads to a bar of 0.
        left = (data.home_team?.threemin_hit?.toFloat() ?:0f )/(data.home_team?.threemin ?:1)
        right = (data.away_team?.threemin_hit?.toFloat() ?:0f )/(data.away_team?.threemin ?:1)
        mView!!.findViewById<BasketLineUpWidget>(R.id.lineUpThree).apply {
            setLeftData(barFraction(left),"${data.home_team?.threemin_hit ?: 0}/${data.home_team?.threemin ?: 0}次")
                .setRightData(barFraction(right),"${data.away_team?.threemin_hit ?: 0}/${data.away_team?.threemin ?: 0}次")
        }
        // Made free-throw count over attempts, using the same hit-rate pattern.
        left = (data.home_team?.punishball_hit?.toFloat() ?:0f )/(data.home_team?.punishball ?:1)
        right = (data.away_team?.punishball_hit?.toFloat() ?:0f )/(data.away_team?.punishball ?:1)
        mView!!.findViewById<BasketLineUpWidget>(R.id.lineUpPunishBall).apply {
            setLeftData(barFraction(left),"${data.home_team?.punishball_hit ?: 0}/${data.home_team?.punishball ?: 0}次")
                .setRightData(barFraction(right),"${data.away_team?.punishball_hit ?: 0}/${data.away_team?.punishball ?: 0}次")
        }
        // This row and the remaining ones use the combined-share pattern. When both teams report
        // 0, the bars fall to 0 instead of splitting evenly.
        left = (data.home_team?.rob?.toFloat() ?:0f )/
                ((data.home_team?.rob ?:1) +(data.away_team?.rob ?:0))
        right = (data.away_team?.rob?.toFloat() ?:0f )/
                ((data.home_team?.rob ?:0) +(data.away_team?.rob ?:1))
        mView!!.findViewById<BasketLineUpWidget>(R.id.lineUpRob).apply {
            setLeftData(barFraction(left),"${data.home_team?.rob ?: 0}次").setRightData(barFraction(right),"${data.away_team?.rob ?: 0}次")
        }
        left = (data.home_team?.misplay?.toFloat() ?:0f )/
                ((data.home_team?.misplay ?:1) +(data.away_team?.misplay ?:0))
        right = (data.away_team?.misplay?.toFloat() ?:0f )/
                ((data.home_team?.misplay ?:0) +(data.away_team?.misplay ?:1))
        mView!!.findViewById<BasketLineUpWidget>(R.id.lineUpMisplay).apply {
            setLeftData(barFraction(left),"${data.home_team?.misplay ?: 0}次").setRightData(barFraction(right),"${data.away_team?.misplay ?: 0}次")
        }
        left = (data.home_team?.cover?.toFloat() ?:0f )/
                ((data.home_team?.cover ?:1) +(data.away_team?.cover ?:0))
        right = (data.away_team?.cover?.toFloat() ?:0f )/
                ((data.home_team?.cover ?:0) +(data.away_team?.cover ?:1))
        mView!!.findViewById<BasketLineUpWidget>(R.id.lineUpCover).apply {
            setLeftData(barFraction(left),"${data.home_team?.cover ?: 0}次").setRightData(barFraction(right),"${data.away_team?.cover ?: 0}次")
        }
        // Last row of the redraw. `updateBall` repeats this whole sequence after each push, so it
        // must stay free of side effects beyond setting the bars.
        left = (data.home_team?.foul?.toFloat() ?:0f )/
                ((data.home_team?.foul ?:1) +(data.away_team?.foul ?:0))
        right = (data.away_team?.foul?.toFloat() ?:0f )/
                ((data.home_team?.foul ?:0) +(data.away_team?.foul ?:1))
        mView!!.findViewById<BasketLineUpWidget>(R.id.lineUpFoul).apply {
            setLeftData(barFraction(left),"${data.home_team?.foul ?: 0}次").setRightData(barFraction(right),"${data.away_team?.foul ?: 0}次")
        }

    }

    /**
     * Replaces only NaN and infinity with 0. Finite values pass through unchanged, including
     * values above 1, such as hits counted higher than attempts.
     */
    private fun barFraction(f: Float): Float = if (f.isNaN() || f.isInfinite()) 0f else f

    /**
     * A failed load shows the same empty state as an incomplete lineup.
     */
    override fun showError(any: Any?) {
        mView!!.findViewById<TransLayout>(R.id.transLayout).showEmpty()
    }


    /**
     * Runs on the main thread, so the bar widgets can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateBall(event: UpdateLiveUpEvent) {
        try {
            LogUtils.d("Socket","推nba数据  "+event.json)
            // Does nothing until `showData` has stored a lineup. Fields of the stored object are
            // changed in place and not copied.
            data?.apply {
                // A field is overwritten only when the key exists and its value is non-zero. A
                // pushed 0 keeps the previous value, so a statistic can never be set back to zero
                // by a push. If a read throws, the catch below skips the redraw, but fields
                // assigned before it keep their new values.
                if (event.json.has("home_shoot") && event.json.getInt("home_shoot") != 0) {
                    home_team?.shoot = event.json.getInt("home_shoot")
                }
                if (event.json.has("away_shoot") && event.json.getInt("away_shoot") != 0) {
                    away_team?.shoot = event.json.getInt("away_shoot")
                }
                if (event.json.has("home_shoot_hit") && event.json.getInt("home_shoot_hit") != 0) {
                    home_team?.shoot_hit = event.json.getInt("home_shoot_hit")
                }
                if (event.json.has("away_shoot_hit") && event.json.getInt("away_shoot_hit") != 0) {
                    away_team?.shoot_hit = event.json.getInt("away_shoot_hit")
                }
                // Percentages are read and compared as doubles and stored as floats. A pushed 0.0
                // is ignored like the integer zeros.
                if (event.json.has("home_shoot_hit_percent") && event.json.getDouble("home_shoot_hit_percent") != 0.0) {
                    home_team?.shoot_hit_percent = event.json.getDouble("home_shoot_hit_percent").toFloat()
                }
                if (event.json.has("away_shoot_hit_percent") && event.json.getDouble("away_shoot_hit_percent") != 0.0) {
                    away_team?.shoot_hit_percent = event.json.getDouble("away_shoot_hit_percent").toFloat()
                }
                if (event.json.has("home_rebound") && event.json.getInt("home_rebound") != 0) {
                    home_team?.rebound = event.json.getInt("home_rebound")
                }
                if (event.json.has("away_rebound") && event.json.getInt("away_rebound") != 0) {
                    away_team?.rebound = event.json.getInt("away_rebound")
                }
                if (event.json.has("home_attack") && event.json.getInt("home_attack") != 0) {
                    home_team?.attack = event.json.getInt("home_attack")
                }
                if (event.json.has("away_attack") && event.json.getInt("away_attack") != 0) {
                    away_team?.attack = event.json.getInt("away_attack")
                }
                if (event.json.has("home_defend") && event.json.getInt("home_defend") != 0) {
                    home_team?.defend = event.json.getInt("home_defend")
                }
                if (event.json.has("away_defend") && event.json.getInt("away_defend") != 0) {
                    away_team?.defend = event.json.getInt("away_defend")
                }
                if (event.json.has("home_helpattack") && event.json.getInt("home_helpattack") != 0) {
                    home_team?.helpattack = event.json.getInt("home_helpattack")
                }
                if (event.json.has("away_helpattack") && event.json.getInt("away_helpattack") != 0) {
                    away_team?.helpattack = event.json.getInt("away_helpattack")
                }
                if (event.json.has("home_threemin") && event.json.getInt("home_threemin") != 0) {
                    home_team?.threemin = event.json.getInt("home_threemin")
                }
                if (event.json.has("away_threemin") && event.json.getInt("away_threemin") != 0) {
                    away_team?.threemin = event.json.getInt("away_threemin")
                }
                // The pushed key carries a `_num` suffix that the stored field name does not have.
                if (event.json.has("home_threemin_hit_num") && event.json.getInt("home_threemin_hit_num") != 0) {
                    home_team?.threemin_hit = event.json.getInt("home_threemin_hit_num")
                }
                if (event.json.has("away_threemin_hit_num") && event.json.getInt("away_threemin_hit_num") != 0) {
                    away_team?.threemin_hit = event.json.getInt("away_threemin_hit_num")
                }
                if (event.json.has("home_punishball") && event.json.getInt("home_punishball") != 0) {
                    home_team?.punishball = event.json.getInt("home_punishball")
                }
                if (event.json.has("away_punishball") && event.json.getInt("away_punishball") != 0) {
                    away_team?.punishball = event.json.getInt("away_punishball")
                }
                if (event.json.has("home_punishball_hit") && event.json.getInt("home_punishball_hit") != 0) {
                    home_team?.punishball_hit = event.json.getInt("home_punishball_hit")
                }
                if (event.json.has("away_punishball_hit") && event.json.getInt("away_punishball_hit") != 0) {
                    away_team?.punishball_hit = event.json.getInt("away_punishball_hit")
                }
                if (event.json.has("home_rob") && event.json.getInt("home_rob") != 0) {
                    home_team?.rob = event.json.getInt("home_rob")
                }
                if (event.json.has("away_rob") && event.json.getInt("away_rob") != 0) {
                    away_team?.rob = event.json.getInt("away_rob")
                }
                if (event.json.has("home_misplay") && event.json.getInt("home_misplay") != 0) {
                    home_team?.misplay = event.json.getInt("home_misplay")
                }
                if (event.json.has("away_misplay") && event.json.getInt("away_misplay") != 0) {
                    away_team?.misplay = event.json.getInt("away_misplay")
                }
                if (event.json.has("home_cover") && event.json.getInt("home_cover") != 0) {
                    home_team?.cover = event.json.getInt("home_cover")
                }
                if (event.json.has("away_cover") && event.json.getInt("away_cover") != 0) {
                    away_team?.cover = event.json.getInt("away_cover")
                }
                if (event.json.has("home_foul") && event.json.getInt("home_foul") != 0) {
                    home_team?.foul = event.json.getInt("home_foul")
                }
                if (event.json.has("away_foul") && event.json.getInt("away_foul") != 0) {
                    away_team?.foul = event.json.getInt("away_foul")
                }
                // Only the team bars are redrawn. Lineups, names and logos remain as `showData`
                // left them.
                showLineUp(this)
            }
        }catch (e: Exception){}

    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the subscription registered in `initData`, so no further pushes reach this fragment
        // after destruction.
        EventBus.getDefault().unregister(this)
    }


}
