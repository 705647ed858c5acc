/*
 * Plain mutable holder for one match's live data: ids, per-side corners, cards and scores, text
 * fields and per-period scores. Every field has a default, so a half-filled instance is still
 * usable.
 */
package org.pelribex.livePlay.entity

class SocketBean {
    var tournament_id = 0L
    var away_corner = 0
    var away_red = 0
    var away_score_up = 0
    var away_yellow = 0
    var a: String? = null
    var b: String? = null
    var c: String? = null
    var home_corner = 0
    var home_red = 0
    var home_score_up = 0
    var home_yellow = 0
    var id: Long = 0
    var odds: String? = null
    var on_time: String? = null
    var remark: String? = null
    var start_time: String? = null
    var surplus_time: String? = null
    var state: Int = 999
    /**
     * Scores start at -1, not 0, so a score that was never set stays distinct from a real score of
     * zero.
     */
    var away_score = -1
    var home_score = -1
    var is_tv = -1
    var is_zb = -1
    var surplus_time_int = -1L//剩余时间

    //节分-----------------------------------------------------
    var home_one_score = -1
    var away_one_score = -1

    var home_two_score = -1
    var away_two_score = -1

    var home_three_score = -1
    var away_three_score = -1

    var home_four_score = -1
    var away_four_score = -1

    var home_overtime_one_score = -1//加时第一节
    var away_overtime_one_score = -1

    var home_overtime_two_score = -1//加时第二节
    var away_overtime_two_score = -1

    var home_overtime_three_score = -1//加时第三节
    var away_overtime_three_score = -1
}
