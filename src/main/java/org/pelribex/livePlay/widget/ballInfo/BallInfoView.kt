/*
 * Shows one match header: both teams, the score, the half-time or period score, a clock or status
 * text, a play entry and a collapsible list of LiveUser entries. showInfo() binds a BallEntity and
 * stores it. changeStatus(), changeTime(), changeScore() and changeAnchor() later re-read that
 * stored entity, so they do nothing before showInfo(). Colours and visibility follow the entity's
 * state: 0 is white with the vs icon, negative values are red and positive values are green. When
 * type is not 1, the away team is drawn in the home slot and the home team in the away slot.
 */
package org.pelribex.livePlay.widget.ballInfo

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.dradalix.baselibrary.comment.currentLanguage
import com.dradalix.baselibrary.utils.SPUtils
import com.dradalix.baselibrary.widget.BaseLayout
import kotlinx.android.synthetic.main.layout_ball_info.view.*
import org.pelribex.livePlay.R
import org.pelribex.livePlay.entity.BallEntity
import org.pelribex.livePlay.entity.LiveUser
import org.pelribex.livePlay.impl.OnLiverChildClickListener
import org.pelribex.livePlay.utils.FootBallUtils

class BallInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    BaseLayout(context, attrs, defStyleAttr) {


    /**
     * This holds the entity last passed to showInfo(). The change methods redraw from its current
     * field values.
     */
    private var ballEntity: BallEntity? = null

    override fun getLayoutId() = R.layout.layout_ball_info

    /**
     * This is filled by the overridden setOnClickListener. Taps on linearPlay and on tvAnimated
     * are forwarded here instead of to a listener on the whole view.
     */
    private var onClickListener: View.OnClickListener? = null
    private var listener: OnLiverChildClickListener? = null

    init {

        linearPlay.setOnClickListener {
            onClickListener?.onClick(it)
        }

        tvAnimated.setOnClickListener {
            onClickListener?.onClick(it)
        }

        // Picking an entry collapses the list before the pick is passed on to the listener
        // registered through setOnChildClickListener.
        playerLists.setOnChildClickListener(object : OnLiverChildClickListener() {
            override fun onChildClick(tv: LiveUser) {
                playerLists.visibility = View.GONE

                listener?.onChildClick(tv)

            }

        })
    }

    /**
     * Only type 2 changes anything here. It swaps the cover and the two flag icons, to match the
     * slot swap done in showInfo(). Any other value leaves the layout's defaults.
     */
    fun showType(type: Int) {
        when (type) {
            2 -> {
                ivBallCover.setImageResource(R.drawable.draw_basketball_cover)
                ivHomeFlag.setImageResource(R.mipmap.icon_away_flag)
                ivAwayFlag.setImageResource(R.mipmap.icon_home_flag)
            }

        }
    }

    /**
     * When ball is null, only the play-entry visibility is updated at the end. The rest of the
     * view keeps its previous content, while ballEntity is still set to null.
     */
    fun showInfo(ball: BallEntity?) {
        this.ballEntity = ball
        ball?.run {
            // The half-time score appears for type 1 once state is above 1, and for other types
            // once state is above 2. It also appears for state -1.
            if (this.type == 1) {
                if (state == -1 || state > 1) {
                    tvHalfTimeScore.visibility = View.VISIBLE
                }else{
                    tvHalfTimeScore.visibility = View.GONE
                }
            }else{

                if (state == -1 || state > 2) {
                    tvHalfTimeScore.visibility = View.VISIBLE
                }else{
                    tvHalfTimeScore.visibility = View.GONE
                }
            }

            // Each argument chooses by type, so for type 2 the home slot receives the away logo,
            // the away name and the second default icon.
            ballHomeTeam.setCoverInfo(
                if (type == 1) {
                    this.home_logo
                } else {
                    this.away_logo

                }, if (type == 1) {
                    this.getHomeName(currentLanguage)
                } else {
                    this.getAwayName(currentLanguage)
                }
                , if (type == 1) {
                    R.mipmap.icon_foot_default
                } else {
                    R.mipmap.icon_basket_default
                }
            )

            ballAwayTeam.setCoverInfo(if (type == 1) {
                this.away_logo
            } else {
                this.home_logo
            }, if (type == 1) {
                this.getAwayName(currentLanguage)
            } else {
                this.getHomeName(currentLanguage)
            }, if (type == 1) {
                R.mipmap.icon_foot_default
            } else {
                R.mipmap.icon_basket_default
            })

            // The play entry is hidden when tv is empty or when the "app_hidden_version"
            // preference is true.
            linearPlay.visibility =
                if (tv.isNullOrEmpty()
                    ||  SPUtils.getBoolean(
                        context,
                        "app_hidden_version",
                        false
                    )) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            // State 0 shows a fixed one-character label. If building the text throws, the raw
            // start_time is shown instead.
            tvStartTime.text =
                try {
                    if (state == 0) {
                        "未"
                    } else {
                        if (type == 2) {

                            var tt = FootBallUtils.basketDetails(state, league_id)
                            // For type 2 the remaining time is added unless state is 50 or below
                            // 1. For example, state 10 with surplus_time 5 gives the league text
                            // followed by "  5'".
                            if (state != 50 && state >= 1) {

                                tt += "  $surplus_time'"
                            }
                            tt
                        } else {
                            // For type 1, states 1, 3, 4 and 5 show the running minute. For
                            // example, on_time 67 gives "67'". Other states show the text from
                            // footDetails.
                            if (state == 1 || state == 3|| state == 4|| state == 5) {
                                "$on_time'"
                            } else {

                                FootBallUtils.footDetails(state)
                            }


                        }
                    }
                } catch (e: Exception) {
                    start_time
                }


            tvStartTime.setTextColor(
                if (state == 0) {
                    Color.WHITE
                } else if (state < 0) {
                    ContextCompat.getColor(context, R.color.color_e71e1e)
                } else {
                    ContextCompat.getColor(context, R.color.color_5eed64)
                }
            )

            // Scores are written only once the match has started, or for state -1. Before that,
            // the vs icon is shown instead of the separator.
            if (state == -1 || state > 0) {
                setHomeScore(if (type == 1) home_score else away_score)
                setAwayScore(if (type == 1) away_score else home_score)
                ivVs.visibility = View.GONE
                tvLine.visibility = View.VISIBLE
            } else {
                tvLine.visibility = View.GONE
                ivVs.visibility = View.VISIBLE
            }

            changeColor(state)
            // For type 2 the half score is the sum of the first two periods, placed in swapped
            // slots like the team names.
            setHalfScore(
                if (type == 1) {
                    home_score_up
                } else {
                    away_one_score + away_two_score

                }, if (type == 1) {
                    away_score_up
                } else {
                    home_one_score + home_two_score
                }
            )

        }
        // This runs even when ball is null, so a cleared entity always hides the play entry.
        linearPlay.visibility =
            if (ball?.tv.isNullOrEmpty()
                ||  SPUtils.getBoolean(context, "app_hidden_version", false)) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }


    /**
     * The rule is the same as for tvStartTime: 0 is white, positive is green and anything negative
     * is red.
     */
    private fun changeColor(state: Int) {

        when {
            state == 0 -> {
                tvHomeScore.setTextColor(Color.WHITE)
                tvAwayScore.setTextColor(Color.WHITE)
                tvLine.setTextColor(Color.WHITE)
            }
            state > 0 -> {
                tvHomeScore.setTextColor(ContextCompat.getColor(context, R.color.color_5eed64))
                tvAwayScore.setTextColor(ContextCompat.getColor(context, R.color.color_5eed64))
                tvLine.setTextColor(ContextCompat.getColor(context, R.color.color_5eed64))
            }
            else -> {
                tvHomeScore.setTextColor(ContextCompat.getColor(context, R.color.color_e71e1e))
                tvAwayScore.setTextColor(ContextCompat.getColor(context, R.color.color_e71e1e))
                tvLine.setTextColor(ContextCompat.getColor(context, R.color.color_e71e1e))
            }
        }
    }


    /**
     * This redraws colours, the fixed label for state -1, scores, the half score and the time from
     * ballEntity without rebinding the teams.
     */
    fun changeStatus() {
        ballEntity?.run {

            changeColor(state)


            tvStartTime.setTextColor(
                if (state == 0) {
                    Color.WHITE
                } else if (state < 0) {
                    ContextCompat.getColor(context, R.color.color_e71e1e)
                } else {
                    ContextCompat.getColor(context, R.color.color_5eed64)
                }
            )


            if (state == -1) {
                tvStartTime.text = "完"
            }else{

                if (state == -1 || state > 0) {
                    changeScore()
                    ivVs.visibility = View.GONE
                    tvLine.visibility = View.VISIBLE
                } else {
                    tvLine.visibility = View.GONE
                    ivVs.visibility = View.VISIBLE
                }

                // Unlike showInfo(), this branch only ever shows the half score and never hides
                // it.
                if (type == 1 && state > 1 || (type == 2 && state > 2)) {


                    tvHalfTimeScore.visibility = View.VISIBLE
                    // For type 2 this sums the first two periods, as showInfo does.
                    setHalfScore(
                        if (type == 1) {
                            home_score_up
                        } else {
                            away_one_score + away_two_score
                        }, if (type == 1) {
                            away_score_up
                        } else {
                            home_one_score + home_two_score
                        }
                    )

                }

                // changeTime() redraws the clock text. For type 2 it adds the remaining time
                // without the trailing apostrophe used in showInfo().
                changeTime()
            }
        }
    }

    /**
     * State -1 forces the fixed label in red. Any other state is formatted by type, as in
     * showInfo(), but without the exception fallback.
     */
    fun changeTime() {
        ballEntity?.run {

            if (state == -1) {
                tvStartTime.text = "完"
                tvStartTime.setTextColor(ContextCompat.getColor(context, R.color.color_e71e1e))
            }else{
                if (type == 1) {
                    tvStartTime.text =
                        if (state == 1||state == 3||state == 4||state == 5) {
                            "$on_time'"
                        } else {

                            FootBallUtils.footDetails(state)
                        }


                } else {
                    // State 50 or any negative state shows only the text from basketDetails.
                    tvStartTime.text =
                        FootBallUtils.basketDetails(state, league_id) + if (state==50||state<0) {
                            ""
                        } else {
                            "  $surplus_time"
                        }
                }
            }

        }
    }

    /**
     * This keeps the same slot swap for non-1 types as showInfo().
     */
    fun changeScore() {
        ballEntity?.run {
            setHomeScore(if (type == 1) home_score else away_score)
            setAwayScore(if (type == 1) away_score else home_score)
        }

    }

    private fun setHomeScore(score: Int) {
        tvHomeScore.text = score.toString()
    }

    private fun setAwayScore(score: Int) {
        tvAwayScore.text = score.toString()
    }

    /**
     * For example, (1, 0) is shown as "(1-0)".
     */
    fun setHalfScore(score: Int, awayScore: Int) {
        tvHalfTimeScore.text = "($score-$awayScore)"
    }

    /**
     * This always expands the list before filling it.
     */
    fun showAnchor(list: List<LiveUser>?) {
        playerLists.visibility = View.VISIBLE
        playerLists.attachChild(list)
    }

    /**
     * The entity's tv is re-read for the play entry. The list is refilled only while it is open,
     * so a collapsed list stays collapsed.
     */
    fun changeAnchor() {
        linearPlay.visibility =
            if (ballEntity?.tv.isNullOrEmpty()
                ||  SPUtils.getBoolean(
                    context,
                    "app_hidden_version",
                    false
                )) {
                View.GONE
            } else {
                View.VISIBLE
            }
        if (playerLists.visibility == View.VISIBLE) {

            playerLists.attachChild(ballEntity?.tv)
        }
    }

    /**
     * This replaces the normal root-view click registration. Taps on the view itself no longer
     * reach l.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        this.onClickListener = l

    }

    /**
     * This returns true when it consumed a back action by collapsing an open list. It returns
     * false when the list was already hidden.
     */
    fun isBack(): Boolean {
        return if (playerLists.visibility == View.VISIBLE) {
            playerLists.visibility = View.GONE
            true
        } else {
            false
        }
    }



    /**
     * Only the most recent listener is kept, and it receives picks from playerLists after the list
     * collapses.
     */
    fun setOnChildClickListener(listener: OnLiverChildClickListener) {
        this.listener = listener
    }

}
