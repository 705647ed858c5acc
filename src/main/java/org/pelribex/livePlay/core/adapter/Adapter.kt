/*
 * Extension functions on BaseAdapterHelper that fill list-row views from match, odds and chat
 * entities: showOdds fills one bookmaker row, showBasket and showFoot fill a basketball or
 * football match row, and showChat formats one chat line. Each one reads only the item it is given
 * plus currentLanguage and the clock. It writes text, colors, visibility and spans straight into
 * views looked up by id. Where a value is set early and then conditionally overwritten (status
 * colors, odds cells, card badges), the later write decides what is shown, so the order of steps
 * matters.
 */
package org.pelribex.livePlay.core.adapter

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.dradalix.baselibrary.comment.currentLanguage
import com.dradalix.baselibrary.utils.AppTools
import org.pelribex.livePlay.R
import org.pelribex.livePlay.entity.BallEntity
import org.pelribex.livePlay.entity.BallOddSData
import org.pelribex.livePlay.entity.BaseChatBean
import org.pelribex.livePlay.utils.FootBallUtils
import org.pelribex.livePlay.widget.ballInfo.RoundBackgroundColorSpan

/**
 * Puts one bookmaker's odds into a row of six cells. When type is 2, the outer cells of each group
 * swap sides: c/b instead of b/c, and f/e instead of e/f. The middle cells always get a and d,
 * except that they are blanked when oddsIndex is 2 and type is 2.
 */
fun BaseAdapterHelper.showOdds(item: BallOddSData, type: Int, oddsIndex: Int) {

    getTextView(R.id.tvCompanyName).text = item.company_name

    if (type == 2) {
        getTextView(R.id.tv_eu_1).text = item.c
        getTextView(R.id.tv_eu_3).text = item.b

        getTextView(R.id.tv_asia_1).text = item.f
        getTextView(R.id.tv_asia_3).text = item.e
    } else {
        getTextView(R.id.tv_eu_1).text = item.b
        getTextView(R.id.tv_eu_3).text = item.c

        getTextView(R.id.tv_asia_1).text = item.e
        getTextView(R.id.tv_asia_3).text = item.f
    }

    getTextView(R.id.tv_eu_2).text = item.a
    getTextView(R.id.tv_asia_2).text = item.d






    // This block decides the final text of the two middle cells, so it must stay after the
    // assignments just above.
    if (oddsIndex == 2 && type == 2) {
        getTextView(R.id.tv_eu_2).text = ""
        getTextView(R.id.tv_asia_2).text = ""
    } else {
        getTextView(R.id.tv_eu_2).text = item.a
        getTextView(R.id.tv_asia_2).text = item.d
    }





}


/**
 * Fills a basketball match row: names, ranks, per-quarter and overtime scores, totals, a
 * total/difference summary, one handicap value, status text and the status colors.
 */
fun BaseAdapterHelper.showBasket(item: BallEntity, context: Context) {
    getTextView(R.id.tvAwayName).text = item.getBasketAwayName(currentLanguage)
    getTextView(R.id.tvHomeName).text = item.getBasketHomeName(currentLanguage)

    getTextView(R.id.tvLeagueName).text = item.league_name_zh

    // An empty rank gives an empty cell, and a rank such as "3" is shown as "[3]".
    getTextView(R.id.tvAwayRank).text = if (TextUtils.isEmpty(item.away_rank)) "" else "[" + item.away_rank + "]"
    getTextView(R.id.tvHomeRank).text = if (TextUtils.isEmpty(item.home_rank)) "" else "[" + item.home_rank + "]"

    getTextView(R.id.tvLeagueName).setTextColor(Color.parseColor(item.color))

    getTextView(R.id.tvStartTime).text = item.start_time

    //客队数据
    getTextView(R.id.tvScore1).text = if (item.away_one_score <= 0 && item.state == 0) "" else item.away_one_score.toString()
    // Each quarter cell, including the first one above, is blank only while the match is at state
    // 0 and that quarter's score is 0 or less; in any other state a 0 is shown.
    getTextView(R.id.tvScore2).text = if (item.away_two_score <= 0 && item.state == 0) "" else item.away_two_score.toString()
    getTextView(R.id.tvScore3).text = if (item.away_three_score <= 0 && item.state == 0) "" else item.away_three_score.toString()
    getTextView(R.id.tvScore4).text = if (item.away_four_score <= 0 && item.state == 0) "" else item.away_four_score.toString()
    // The overtime cell shows the sum of the three overtime fields. It is blank when that sum is 0
    // or less and the state is outside 5..7. For example, state 6 with sums 0 shows "0", and state
    // 3 with sums 0 shows blank.
    getTextView(R.id.tvScore5).text = if (item.away_overtime_one_score + item.away_overtime_two_score + item.away_overtime_three_score <= 0 && (item.state < 5 || item.state > 7)) "" else (item.away_overtime_one_score + item.away_overtime_two_score + item.away_overtime_three_score).toString()
    // A positive total is shown as is; a zero total shows "0" once the state is not 0, and blank
    // at state 0.
    getTextView(R.id.tvScoreAwayAll).text = if (getAwayAllScore(item) > 0) getAwayAllScore(item).toString() else if (item.state != 0) "0" else ""
    //主队
    getTextView(R.id.tvHomeScore1).text = if (item.home_one_score <= 0 && item.state == 0) "" else item.home_one_score.toString()
    getTextView(R.id.tvHomeScore2).text = if (item.home_two_score <= 0 && item.state == 0) "" else item.home_two_score.toString()
    getTextView(R.id.tvHomeScore3).text = if (item.home_three_score <= 0 && item.state == 0) "" else item.home_three_score.toString()
    getTextView(R.id.tvHomeScore4).text = if (item.home_four_score <= 0 && item.state == 0) "" else item.home_four_score.toString()
    getTextView(R.id.tvHomeScore5).text = if (item.home_overtime_one_score + item.home_overtime_two_score + item.home_overtime_three_score <= 0 && (item.state < 5 || item.state > 7)) "" else (item.home_overtime_one_score + item.home_overtime_two_score + item.home_overtime_three_score).toString()

    getTextView(R.id.tvScoreHomeAll).text = if (getHomeAllScore(item) > 0) getHomeAllScore(item).toString() else if (item.state != 0) "0" else ""

    // Blank until either team has a positive first-quarter score. Otherwise it shows the combined
    // total and home minus away, e.g. home 50 and away 45 give 95 and 5.
    getTextView(R.id.tvScorePreview).text = if (item.away_one_score <= 0 && item.home_one_score <= 0) "" else "总:" + (getHomeAllScore(item) + getAwayAllScore(item)) + " 差:" + (getHomeAllScore(item) - getAwayAllScore(item))

    getView(R.id.ivCollection).isSelected = item.is_follow == 1


    // These defaults are written before the branches below, which only sometimes set the odds
    // cells or recolor the totals; any case that is not matched keeps these values.
    getTextView(R.id.tvScoreAwayAll).setTextColor(ContextCompat.getColor(context, R.color.color_27c208))
    getTextView(R.id.tvScoreHomeAll).setTextColor(ContextCompat.getColor(context, R.color.color_27c208))
    getTextView(R.id.tvAwayOdds).text = ""
    getTextView(R.id.tvHomeOdds).text = ""

    // The odds source depends on state: B at state 0, C (falling back to B) for states 1..7 and
    // 50, and A for every other state. Only the first element of the chosen list is used.
    if (item.state == 0) {
        if (!TextUtils.isEmpty(item.b) && item.oddsB1 != null && item.oddsB1!!.isNotEmpty()) {
            // This is a String comparison, so a value starting with "-" sorts below "0" and goes
            // to the away cell with the minus removed. For example, "-5.5" shows "5.5" for away,
            // while "5.5" shows as is for home; an exact "0" is not greater and lands in the away
            // cell.
            if (item.oddsB1!![0] > "0") {
                getTextView(R.id.tvHomeOdds).text = item.oddsB1!![0].toString()
            } else {
                getTextView(R.id.tvAwayOdds).text = item.oddsB1!![0].toString().replace("-", "")
            }
        }
    } else if (item.state == 1 || item.state == 2 || item.state == 3
            || item.state == 4 || item.state == 5 || item.state == 6 || item.state == 7 || item.state == 50) {//进行中
        if (!TextUtils.isEmpty(item.c) && item.oddsC1 != null && item.oddsC1!!.isNotEmpty()) {
            if (item.oddsC1!![0] > "0") {
                getTextView(R.id.tvHomeOdds).text = item.oddsC1!![0].toString()
            } else {
                getTextView(R.id.tvAwayOdds).text = item.oddsC1!![0].toString().replace("-", "")
            }
        } else if (!TextUtils.isEmpty(item.b) && item.oddsB1 != null && item.oddsB1!!.isNotEmpty()) {
            if (item.oddsB1!![0] > "0") {
                getTextView(R.id.tvHomeOdds).text = item.oddsB1!![0].toString()
            } else {
                getTextView(R.id.tvAwayOdds).text = item.oddsB1!![0].toString().replace("-", "")
            }
        }
    } else {
        // Covers state 50's neighbours outside 0..7 and 50, such as negative states.
        if (!TextUtils.isEmpty(item.a) && item.oddsA1 != null && item.oddsA1!!.isNotEmpty()) {
            if (item.oddsA1!![0] > "0") {
                getTextView(R.id.tvHomeOdds).text = item.oddsA1!![0].toString()
            } else {
                getTextView(R.id.tvAwayOdds).text = item.oddsA1!![0].toString().replace("-", "")
            }
        }
    }
    getView(R.id.tvOT).visibility = if (item.away_overtime_one_score > 0 || item.home_overtime_one_score > 0) View.VISIBLE else View.GONE
    getView(R.id.ivVideo).visibility = if (item.is_tv == 1) View.VISIBLE else View.GONE

    // The color set in this block is provisional, because the block after it sets the status color
    // again for every state.
    if (item.state >= 1 && item.state != 50) {
        getTextView(R.id.tvMatchStatus).setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
        getTextView(R.id.tvMatchStatus).text = FootBallUtils.isBasketBallState(item.state, item.league_id) + " " + item.surplus_time + "'"
    } else {
        getTextView(R.id.tvMatchStatus).text = FootBallUtils.isBasketBallState(item.state, item.league_id)
        getTextView(R.id.tvMatchStatus).setTextColor(ContextCompat.getColor(context, R.color.color_warn))
    }

    // Final colors: state 50 turns both totals and the status blue-toned, other positive states
    // only recolor the status, state 0 greys it, and negative states apply color_warn to the
    // status and both totals.
    if (item.state > 0) {
        if (item.state == 50) {
            getTextView(R.id.tvScoreAwayAll).setTextColor(ContextCompat.getColor(context, R.color.color_2677ef))
            getTextView(R.id.tvScoreHomeAll).setTextColor(ContextCompat.getColor(context, R.color.color_2677ef))
            getTextView(R.id.tvMatchStatus).setTextColor(Color.parseColor("#4A87CA"))
        } else {
            getTextView(R.id.tvMatchStatus).setTextColor(Color.parseColor("#329900"))
        }
    } else if (item.state == 0) {
        getTextView(R.id.tvMatchStatus).setTextColor(Color.parseColor("#B8B8B8"))
    } else {
        getTextView(R.id.tvMatchStatus).setTextColor(ContextCompat.getColor(context, R.color.color_warn))
        getTextView(R.id.tvScoreAwayAll).setTextColor(ContextCompat.getColor(context, R.color.color_warn))
        getTextView(R.id.tvScoreHomeAll).setTextColor(ContextCompat.getColor(context, R.color.color_warn))
    }
    getView(R.id.ivAnalyst).visibility = if (item.is_zb != 0) View.VISIBLE else View.GONE
}

/**
 * Full-game score: the four quarters plus all three overtime fields. getAwayAllScore below sums
 * the same fields for the away side.
 */
private fun getHomeAllScore(item: BallEntity): Int {
    return item.home_overtime_one_score + item.home_overtime_two_score + item.home_overtime_three_score + item.home_one_score + item.home_two_score + item.home_three_score + item.home_four_score
}

private fun getAwayAllScore(item: BallEntity): Int {
    return item.away_overtime_one_score + item.away_overtime_two_score + item.away_overtime_three_score + item.away_one_score + item.away_two_score + item.away_three_score + item.away_four_score
}

/**
 * Builds one chat line as a SpannableString. Types 0 and 1 get a role badge followed by the sender
 * name and content. Every other type is rendered entirely in one color with a fixed prefix.
 */
fun BaseAdapterHelper.showChat(context: Context, item: BaseChatBean) {
    if (item.type == 0 || item.type == 1) {

        val color: String
        val name: String
        // Maps the lv code to a badge color and label; any code not listed, including "7", gets
        // the default pair.
        when (item.lv) {
            "2" -> {
                color = "#b78fff"
                name = "主播"
            }
            "5" -> {
                color = "#94abff"
                name = "客服"
            }
            "6" -> {
                color = "#4fe069"
                name = "老球迷"
            }
            "9" -> {
                color = "#ff919f"
                name = "管理员"
            }

            else -> {
                color = "#ffd874"
                name = "普通"
            }
        }


        // The span offsets below rely on this layout: the badge text comes first, then the name,
        // then the separator and content.
        val spannable = SpannableString(name + item.name + "：" + item.content)
        spannable.setSpan(RoundBackgroundColorSpan(Color.parseColor(color), Color.WHITE, 3, AppTools.dp2px(context, 10f).toInt()), 0, name.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The name span covers [name.length, name.length + item.name.length). For a 2-char badge
        // and the name "abc", that is [2, 5). Only type 1 senders whose lv is none of 2, 5, 6, 7
        // or 9 get the first color; everyone else gets the second.
        spannable.setSpan(ForegroundColorSpan(Color.parseColor(if (item.type == 1 && item.lv != "2" && item.lv != "5" && item.lv != "6" && item.lv != "7" && item.lv != "9") "#E84D5D" else "#00BAFF")), name.length, name.length + item.name!!.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        getTextView(R.id.tvContent).text = spannable
    } else {
        // The single span runs from 0 to the full length, so prefix, name and content share one
        // color.
        val spannable = SpannableString("欢迎" + item.name + item.content)
        spannable.setSpan(ForegroundColorSpan(Color.parseColor("#FFA200")), 0, spannable.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        getTextView(R.id.tvContent).text = spannable
    }
}


/**
 * Fills a football match row: teams, league, status, corners, half-time score, card badges, two
 * odds lines and the score. The score briefly gets a highlight when a goal was recorded in the
 * last 10 seconds.
 */
fun BaseAdapterHelper.showFoot(context: Context, item: BallEntity) {

    getView(R.id.viewBackground).tag = item.toString()
    getTextView(R.id.tvAwayTeam).text = item.getHomeName(currentLanguage)
    getTextView(R.id.tvMainTeam).text = item.getAwayName(currentLanguage)
    getTextView(R.id.tvLeagueName).setTextColor(Color.parseColor(item.color))
    getTextView(R.id.tvLeagueName).text = if (currentLanguage == 0 || currentLanguage == 1) item.league_name_zh else item.league_name_zht
    getTextView(R.id.tvStartTime).text = item.match_time
    // State 2 and state 0 have their own colors, other positive states share one, and negative
    // states use color_warn.
    getTextView(R.id.tvMatchStatus).setTextColor(if (item.state == 2) Color.parseColor("#4A87CA") else {
        if (item.state == 0) Color.parseColor("#B5B5B5") else {
            if (item.state > 0) Color.parseColor("#329900") else ContextCompat.getColor(context, R.color.color_warn)
        }
    })
    getView(R.id.ivCollection).isSelected = item.is_follow == 1
    // States 1 and 3 show the running minute with an apostrophe; every other state gets its label
    // from FootBallUtils.
    getTextView(R.id.tvMatchStatus).text = if (item.state == 1 || item.state == 3) {
        item.on_time + "'"
    } else {
        FootBallUtils.isFootBallState(item.state)
    }
    getTextView(R.id.tvCorner).visibility = if (item.state == -1 || item.state > 0) View.VISIBLE else View.GONE
    getTextView(R.id.tvCorner).text = item.home_corner.toString() + "-" + item.away_corner
    // The bracketed half-time score appears only for states 2..5 and -1, for example "(1-0)".
    getTextView(R.id.tvTeamScore).text = if (item.state == 2 || item.state == 3 || item.state == 4 || item.state == 5 || item.state == -1) "(" + item.home_score_up + "-" + item.away_score_up + ")" else ""

    // All four card badges are hidden first, so that only the counts above 0 checked below become
    // visible.
    getView(R.id.skewHomeRed).visibility = View.GONE
    getView(R.id.skewHomeYellow).visibility = View.GONE
    getView(R.id.skewAwayYellow).visibility = View.GONE
    getView(R.id.skewAwayRed).visibility = View.GONE

    getView(R.id.ivLiveUser).visibility = if (item.is_zb == 1) View.VISIBLE else View.GONE
    getView(R.id.ivLive).visibility = if (item.is_tv == 1) View.VISIBLE else View.GONE

    if (item.home_red > 0) {
        getView(R.id.skewHomeRed).visibility = View.VISIBLE
        getTextView(R.id.skewHomeRed).text = item.home_red.toString()
    }
    if (item.home_yellow > 0) {
        getView(R.id.skewHomeYellow).visibility = View.VISIBLE
        getTextView(R.id.skewHomeYellow).text = item.home_yellow.toString()
    }
    if (item.away_red > 0) {
        getView(R.id.skewAwayRed).visibility = View.VISIBLE
        getTextView(R.id.skewAwayRed).text = item.away_red.toString()
    }
    if (item.away_yellow > 0) {
        getView(R.id.skewAwayYellow).visibility = View.VISIBLE
        getTextView(R.id.skewAwayYellow).text = item.away_yellow.toString()

    }
    getTextView(R.id.tvOdds1).text = ""
    getTextView(R.id.tvOdds2).text = ""
    // The two odds lines come from source B at state 0, from C with A as fallback for states 1..5,
    // and from A otherwise. When the needed lists are missing or empty, both lines are hidden.
    if (item.state == 0) {
        if (!TextUtils.isEmpty(item.b) && item.oddsB1 != null && item.oddsB1!!.isNotEmpty() && item.oddsB3 != null && item.oddsB3!!.isNotEmpty()) {
            // Each line lists element 1, then 0, then 2. State 0 separates them with one space,
            // while the other branches use two.
            getTextView(R.id.tvOdds1).text = item.oddsB1!![1] + " " + item.oddsB1!![0] + " " + item.oddsB1!![2]
            getTextView(R.id.tvOdds2).text = item.oddsB3!![1] + " " + item.oddsB3!![0] + " " + item.oddsB3!![2]
            getTextView(R.id.tvOdds1).visibility = View.VISIBLE
            getTextView(R.id.tvOdds2).visibility = View.VISIBLE
        } else {
            getTextView(R.id.tvOdds1).visibility = View.GONE
            getTextView(R.id.tvOdds2).visibility = View.GONE
        }
    } else if (item.state == 1 || item.state == 2 || item.state == 3 || item.state == 4 || item.state == 5) {//进行中
        // List 1 and list 3 of the same source must both be present, or the next source is tried.
        if (!TextUtils.isEmpty(item.c) && item.oddsC1 != null && item.oddsC1!!.isNotEmpty() && item.oddsC3 != null && item.oddsC3!!.isNotEmpty()) {
            getTextView(R.id.tvOdds1).text = item.oddsC1!![1] + "  " + item.oddsC1!![0] + "  " + item.oddsC1!![2]
            getTextView(R.id.tvOdds2).text = item.oddsC3!![1] + "  " + item.oddsC3!![0] + "  " + item.oddsC3!![2]
            getTextView(R.id.tvOdds1).visibility = View.VISIBLE
            getTextView(R.id.tvOdds2).visibility = View.VISIBLE
        } else if (!TextUtils.isEmpty(item.a) && item.oddsA1 != null && item.oddsA1!!.isNotEmpty() && item.oddsA3 != null && item.oddsA3!!.isNotEmpty()) {
            getTextView(R.id.tvOdds1).text = item.oddsA1!![1] + "  " + item.oddsA1!![0] + "  " + item.oddsA1!![2]
            getTextView(R.id.tvOdds2).text = item.oddsA3!![1] + "  " + item.oddsA3!![0] + "  " + item.oddsA3!![2]
            getTextView(R.id.tvOdds1).visibility = View.VISIBLE
            getTextView(R.id.tvOdds2).visibility = View.VISIBLE
        } else {
            getTextView(R.id.tvOdds1).visibility = View.GONE
            getTextView(R.id.tvOdds2).visibility = View.GONE
        }
    } else {
        if (!TextUtils.isEmpty(item.a) && item.oddsA1 != null && item.oddsA1!!.isNotEmpty() && item.oddsA3 != null && item.oddsA3!!.isNotEmpty()) {
            getTextView(R.id.tvOdds1).text = item.oddsA1!![1] + "  " + item.oddsA1!![0] + "  " + item.oddsA1!![2]
            getTextView(R.id.tvOdds2).text = item.oddsA3!![1] + "  " + item.oddsA3!![0] + "  " + item.oddsA3!![2]
            getTextView(R.id.tvOdds1).visibility = View.VISIBLE
            getTextView(R.id.tvOdds2).visibility = View.VISIBLE
        } else {
            getTextView(R.id.tvOdds1).visibility = View.GONE
            getTextView(R.id.tvOdds2).visibility = View.GONE
        }
    }


    // A score is shown only for state -1 or positive states; state 0 and other negative states
    // show "vs".
    if (item.state == -1 || item.state > 0) {
        getTextView(R.id.tvScore).setTextColor(when (item.state) {
            -1 -> Color.parseColor("#DF4655")
            2 -> Color.parseColor("#4A87CA")
            else -> Color.parseColor("#329900")
        })
        // The highlight lasts while ballEnterTime is less than 10 000 ms in the past. After that,
        // the next bind shows the plain score and hides the background.
        if (item.ballEnterTime + 10 * 1000 > System.currentTimeMillis()) {
            getView(R.id.viewBackground).visibility = View.VISIBLE
            val spannable = SpannableString(item.home_score.toString() + ":" + item.away_score.toString())
            // The home part spans [0, len(home)) and the away part spans [len(home)+1, end), which
            // skips the ":". For "2:1" that gives [0,1) and [2,3). ballInTeam 0 gives the home
            // part the first color and the away part the second, and any other value swaps them.
            spannable.setSpan(ForegroundColorSpan(Color.parseColor(if (item.ballInTeam == 0) "#FF4901" else "#329900")), 0, item.home_score.toString().length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(ForegroundColorSpan(Color.parseColor(if (item.ballInTeam != 0) "#FF4901" else "#329900")), item.home_score.toString().length + 1, spannable.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
            getTextView(R.id.tvScore).text = spannable
        } else {
            getTextView(R.id.tvScore).text = item.home_score.toString() + ":" + item.away_score.toString()
            getView(R.id.viewBackground).visibility = View.GONE
        }
    } else {
        // The background is hidden here too, so a row leaving the scored states does not keep the
        // goal highlight.
        getTextView(R.id.tvScore).text = "vs"
        getTextView(R.id.tvScore).setTextColor(Color.parseColor("#949393"))
        getView(R.id.viewBackground).visibility = View.GONE
    }
}
