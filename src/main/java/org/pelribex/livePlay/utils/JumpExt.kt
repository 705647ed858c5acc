/*
 * Two extension helpers for the live-play screens. jumpAnchor opens the anchor detail screen with
 * the member id and url as extras, animating the given view as a shared element. toast inflates a
 * custom goal or red-card layout, fills it from a BallEntity and styles it by event type, then
 * shows it for the long duration. It both reads and writes the entity: a pending cancel flag is
 * cleared once it has been shown.
 */
package org.pelribex.livePlay.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import org.pelribex.livePlay.R
import org.pelribex.livePlay.entity.BallEntity
import org.pelribex.livePlay.module.main.anchorInfo.AnchorInfoActivity

fun Activity.jumpAnchor(memberId: Int, view: View, url: String) {
    val intent = Intent(this, AnchorInfoActivity::class.java)
        .putExtra("memberId", memberId)
        .putExtra("url", url)
    // The started screen finds the shared element by the transition name "anima", so its target
    // view needs that same name.
    val optionsCompat =
        ActivityOptionsCompat.makeSceneTransitionAnimation(this, view, "anima")
    ActivityCompat.startActivity(this, intent, optionsCompat.toBundle())
}

@SuppressLint("InflateParams")
fun Context.toast(ball: BallEntity, type: Int) {//type 1 主队 2客队 3 红牌
    val toast = Toast(this)
    val view = View.inflate(this, R.layout.toast_layout_goal, null)
    val tvTime = view.findViewById<TextView>(R.id.tvTime)
    val tvHomeBall = view.findViewById<TextView>(R.id.tvHomeBall)
    val tvAwayBall = view.findViewById<TextView>(R.id.tvAwayBall)
    val tvType = view.findViewById<TextView>(R.id.tvType)


    tvTime.text = ball.on_time
    tvHomeBall.text = ball.home_name_zh
    tvAwayBall.text = ball.away_name_zh
    // Types 1 and 2 both count as a goal. Any other value, not only 3, gets the red-card label and
    // the warning colour.
    tvType.text = if (type == 1 || type == 2) "进球" else "红牌"

    view.findViewById<TextView>(R.id.tvType).setTextColor(
        if (type == 1 || type == 2)
            ContextCompat.getColor(this, R.color.color_ffe74f)
        else
            ContextCompat.getColor(this, R.color.color_warn)
    )

    val homeScore = view.findViewById<TextView>(R.id.homeScore)
    val awayScore = view.findViewById<TextView>(R.id.tvAwayScore)
    if (type != 1 && type != 2) {
        view.findViewById<ImageView>(R.id.ivBall).setImageResource(R.mipmap.icon_red_football)
        homeScore.text = ball.home_score.toString()
        awayScore.text = ball.away_score.toString()
        view.findViewById<TextView>(R.id.homeScore)
            .setTextColor(Color.WHITE)
        view.findViewById<TextView>(R.id.tvAwayScore)
            .setTextColor(Color.WHITE)
    } else {
        homeScore.text = ball.home_score.toString()
        awayScore.text = ball.away_score.toString()
        // The flag is reset after use, so a later toast for the same entity shows the plain goal
        // label unless the flag is set again.
        if (ball.isCancelBall) {
            tvType.text = "取消进球"
            ball.isCancelBall = false
        }
    }
    // Only the scoring side is bolded. Type 2 also turns the away score yellow and the home score
    // white. Type 1 whitens only the away score and leaves the home score colour from the layout.
    if (type == 2) {
        view.findViewById<TextView>(R.id.tvAwayScore)
            .setTextColor(ContextCompat.getColor(this, R.color.color_ffe74f))
        view.findViewById<TextView>(R.id.homeScore)
            .setTextColor(Color.WHITE)
        awayScore.typeface = Typeface.DEFAULT_BOLD
        tvAwayBall.typeface = Typeface.DEFAULT_BOLD
    } else if (type == 1) {
        homeScore.typeface = Typeface.DEFAULT_BOLD
        view.findViewById<TextView>(R.id.tvAwayScore)
            .setTextColor(Color.WHITE)
        tvHomeBall.typeface = Typeface.DEFAULT_BOLD
    }
    toast.view = view
    toast.duration = Toast.LENGTH_LONG
    toast.show()
}
