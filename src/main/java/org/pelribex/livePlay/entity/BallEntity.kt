/*
 * Holds one match row for Parcelable transport: team names in several language variants,
 * per-period and overtime scores, cards, corners, analyst pick data and three raw odds JSON
 * strings. Assigning a, b or c parses that string at once into three string lists (home, draw,
 * away), using org.json to pull out keys "1", "2" and "3" and fastjson to split each into a list.
 * The Parcel constructor and writeToParcel must handle the same fields in the same order. Fields
 * outside that sequence, such as the raw odds strings, the odds lists and tv, do not survive a
 * trip through a Parcel. The name getters choose a field by an integer language code.
 */
package org.pelribex.livePlay.entity

import android.os.Parcel
import android.os.Parcelable
import com.alibaba.fastjson.JSON
import org.json.JSONObject

/**
 * The empty primary constructor lets JSON mappers and the Parcel constructor start from the
 * defaults below and then overwrite only the fields they supply.
 */
class BallEntity() : Parcelable {
    var isCancelBall = false
    /**
     * This default lasts only until the Parcel constructor runs, which replaces it with whatever
     * was written, including null.
     */
    var start_time: String? = "1"
    var type = 1

    var id = 0

    var ballType = 0

    //房间room
    var roomid: String? = null
    var video_type: String? = null

    //联赛名称
    var match_title: String? = null

    //主队名称
    var home_team_name: String? = null

    //主队头像
    var home_avatar: String? = null

    //客队名称
    var away_team_name: String? = null

    //客队头像
    var away_avatar: String? = null

    //盘口
    var content: String? = null
    var explain: String? = null
    var score: String? = null
    var ballInTeam //现在球员所在的队伍
            = 0

    var maxred = 0 //最多的红包数
    var oddsA1: List<String>? = null //德赛 主队赔率
    var oddsA2: List<String>? = null //德赛 和局赔率
    var oddsA3: List<String>? = null //德赛 客队赔率

    // 原始赔率 JSON，赋值时立即解析
    var a: String? = null
        set(value) {
            field = value
            parseOddsA()
        }

    var oddsB1: List<String>? = null //皇冠 主队赔率
    var oddsB2: List<String>? = null //皇冠 和局赔率
    var oddsB3: List<String>? = null //皇冠 客队赔率

    /**
     * Same contract as a: store first, then parse into oddsB1..oddsB3. A null or empty value keeps
     * the old lists.
     */
    var b: String? = null
        set(value) {
            field = value
            parseOddsB()
        }

    var oddsC1: List<String>? = null //立博 主队赔率
    var oddsC2: List<String>? = null //立博 和局赔率
    var oddsC3: List<String>? = null //立博 客队赔率

    /**
     * Same contract as a: store first, then parse into oddsC1..oddsC3. A null or empty value keeps
     * the old lists.
     */
    var c: String? = null
        set(value) {
            field = value
            parseOddsC()
        }

    /**
     * Not written to the Parcel, so a copy rebuilt from a Parcel always has this as null.
     */
    var tv: List<LiveUser>? = null // 美女列表

    //球进屏幕的时间
    var ballEnterTime: Long = 0

    //入门金币
    var prize = 0
    var match_id = 0
    var tournament_id: Long = 0
    var home_team_id = 0
    var away_team_id = 0
    var color: String? = null
    var home_team_zh: String? = null
    var home_team_zht: String? = null
    var away_team_zh: String? = null
    var away_team_zht: String? = null
    var home_score = 0
    var away_score = 0
    /**
     * The explicit JvmName pins the JVM accessors to getIs_tv/setIs_tv, so Java callers and
     * reflection-based mappers see predictable names for this is-prefixed property. The same
     * applies to is_zb and is_follow.
     */
    @get:JvmName("getIs_tv") @set:JvmName("setIs_tv") var is_tv = 0
    @get:JvmName("getIs_zb") @set:JvmName("setIs_zb") var is_zb = 0
    var start_time_int: Long = 0
    var surplus_time: String? = null
    var remark: String? = null
    var surplus_time_int: Long = 0
    var state = 0
    var league_name_zh: String? = null
    var league_name_zht: String? = null
    var home_logo: String? = null
    var away_logo: String? = null
    var home_one_score = 0
    var on_time: String? = null
    var home_two_score = 0
    var home_three_score = 0
    var home_four_score = 0
    var away_one_score = 0
    var away_two_score = 0
    var away_three_score = 0
    var away_four_score = 0
    var home_overtime_one_score = 0
    var home_overtime_two_score = 0
    var home_overtime_three_score = 0
    var away_overtime_one_score = 0
    var away_overtime_two_score = 0
    var away_overtime_three_score = 0
    var neutral_site = 0
    var league_id: Long = 0
    var analyst_name: String? = null
    var analyst_face: String? = null
    var recommend_id = 0
    var seleltname: String? = null
    var analyst_content: String? = null
    var isbuy = 0
    var price = 0
    var level = 0
    var home_rank: String? = null
    var away_rank: String? = null
    var home_name_zh: String? = null
    var home_name_zht: String? = null
    var home_name_sb: String? = null
    var away_name_zh: String? = null
    var away_name_zht: String? = null
    var away_name_sb: String? = null
    var match_time: String? = null
    var league_name_en: String? = null
    var odds: String? = null
    var status = 0
    var match_time_int = 0
    var home_score_up = 0
    var home_red = 0
    var away_red = 0
    var home_yellow = 0
    var away_yellow = 0
    var country_id = 0
    var away_score_up = 0
    var away_corner = 0
    @get:JvmName("getIs_follow") @set:JvmName("setIs_follow") var is_follow = 0
    var home_corner = 0

    /**
     * Re-runs all three parsers on the current a, b and c. Each parser skips a null or empty
     * string, so calling this twice with unchanged input gives the same lists. Nothing here
     * restores the odds after unparcelling, because a, b and c are not parcelled.
     */
    fun parse() {
       parseOddsA()

        parseOddsB()

        parseOddsC()

    }

    /**
     * All three keys share one try block. If key "2" is missing, JSONObject.getString throws after
     * oddsA1 is already set, and oddsA2 and oddsA3 keep their old values. For example, a =
     * {"1":["1.9","2.0"],"3":["4.0"]} sets oddsA1 to ["1.9","2.0"], logs the exception, and never
     * reaches key "3". The string is re-parsed into a JSONObject for each key.
     */
    private fun parseOddsA(){
        // 将赔率信息转为 arr
        try {
            // A null or empty string never reaches the parser, so the lists are left untouched in
            // that case.
            if (!a.isNullOrEmpty()) {

                // 德赛 主队赔率
                oddsA1 = JSON.parseArray(JSONObject(a).getString("1"), String::class.java)
                // 德赛 和局赔率
                oddsA2 = JSON.parseArray(JSONObject(a).getString("2"), String::class.java)
                // 德赛 客队赔率
                oddsA3 = JSON.parseArray(JSONObject(a).getString("3"), String::class.java)
            }
        } catch (e: Exception) {
            // The error is only printed. Callers get no signal, and the lists may be partly
            // updated.
            e.printStackTrace()
        }
    }

    /**
     * Unlike parseOddsA, each key has its own try. A missing or malformed key affects only its own
     * list: with {"1":[...],"3":[...]}, oddsB1 and oddsB3 update while oddsB2 keeps its prior
     * value. Failures are swallowed without logging.
     */
    private fun parseOddsB(){
        if (!b.isNullOrEmpty()) {
            // 将赔率信息转为 arr
            try {
                // 皇冠 主队赔率
                val arrB1 = JSON.parseArray(JSONObject(b).getString("1"), String::class.java)
                // The list is assigned only after parsing succeeds, so a throw above leaves the
                // previous list in place.
                oddsB1 = arrB1
            } catch (e: Exception) {
            }
            try {
                // 皇冠 和局赔率
                val arrB2 = JSON.parseArray(JSONObject(b).getString("2"), String::class.java)
                oddsB2 = arrB2
            } catch (e: Exception) {
            }

            try {
                // 皇冠 客队赔率
                val arrB3 = JSON.parseArray(JSONObject(b).getString("3"), String::class.java)
                oddsB3 = arrB3
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Mirrors parseOddsB for the third odds source: one try per key, silent failures, and
     * unchanged lists on null or empty input.
     */
    private fun parseOddsC(){
        if (!c.isNullOrEmpty()) {
            // 将赔率信息转为 arr
            try{
                // 立博 主队赔率
                val arrC1 = JSON.parseArray(JSONObject(c).getString("1"), String::class.java)
                oddsC1 = arrC1
            } catch (e: Exception) {
            }
            try{
                // 立博 和局赔率
                val arrC2 = JSON.parseArray(JSONObject(c).getString("2"), String::class.java)
                oddsC2 = arrC2
            } catch (e: Exception) {
            }
            try{
                // 立博 客队赔率
                val arrC3 = JSON.parseArray(JSONObject(c).getString("3"), String::class.java)
                oddsC3 = arrC3
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Inserting, removing or retyping
     * a field in one method without the same change in the other shifts every later read.
     * Delegating to this() first means fields not read here keep their declared defaults, for
     * example isCancelBall = false and the odds lists null.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        ballType = parcel.readInt()
        tournament_id = parcel.readLong()
        home_team_id = parcel.readInt()
        away_team_id = parcel.readInt()
        color = parcel.readString()
        home_team_zh = parcel.readString()
        home_team_zht = parcel.readString()
        away_team_zh = parcel.readString()
        away_team_zht = parcel.readString()
        home_score = parcel.readInt()
        away_score = parcel.readInt()
        is_tv = parcel.readInt()
        is_zb = parcel.readInt()
        start_time = parcel.readString()
        start_time_int = parcel.readLong()
        surplus_time = parcel.readString()
        remark = parcel.readString()
        surplus_time_int = parcel.readLong()
        state = parcel.readInt()
        league_name_zh = parcel.readString()
        league_name_zht = parcel.readString()
        home_logo = parcel.readString()
        away_logo = parcel.readString()
        home_one_score = parcel.readInt()
        on_time = parcel.readString()
        home_two_score = parcel.readInt()
        home_three_score = parcel.readInt()
        home_four_score = parcel.readInt()
        away_one_score = parcel.readInt()
        away_two_score = parcel.readInt()
        away_three_score = parcel.readInt()
        away_four_score = parcel.readInt()
        home_overtime_one_score = parcel.readInt()
        home_overtime_two_score = parcel.readInt()
        home_overtime_three_score = parcel.readInt()
        away_overtime_one_score = parcel.readInt()
        away_overtime_two_score = parcel.readInt()
        away_overtime_three_score = parcel.readInt()
        neutral_site = parcel.readInt()
        league_id = parcel.readLong()
        analyst_name = parcel.readString()
        analyst_face = parcel.readString()
        recommend_id = parcel.readInt()
        seleltname = parcel.readString()
        analyst_content = parcel.readString()
        isbuy = parcel.readInt()
        price = parcel.readInt()
        level = parcel.readInt()
        home_rank = parcel.readString()
        away_rank = parcel.readString()
        home_name_zh = parcel.readString()
        home_name_zht = parcel.readString()
        home_name_sb = parcel.readString()
        away_name_zh = parcel.readString()
        away_name_zht = parcel.readString()
        away_name_sb = parcel.readString()
        match_time = parcel.readString()
        league_name_en = parcel.readString()
        explain = parcel.readString()
        odds = parcel.readString()
        status = parcel.readInt()
        match_time_int = parcel.readInt()
        home_score_up = parcel.readInt()
        home_red = parcel.readInt()
        away_red = parcel.readInt()
        home_yellow = parcel.readInt()
        away_yellow = parcel.readInt()
        country_id = parcel.readInt()
        away_score_up = parcel.readInt()
        away_corner = parcel.readInt()
        is_follow = parcel.readInt()
        home_corner = parcel.readInt()
        // type is read last because writeToParcel appends it last; a new field must go at the
        // matching position in both methods.
        type = parcel.readInt()
    }

    /**
     * The write order here is the wire format that the Parcel constructor replays. Ints, longs and
     * strings must keep their types, for example tournament_id and league_id as longs and
     * match_time_int as an int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(ballType)
        parcel.writeLong(tournament_id)
        parcel.writeInt(home_team_id)
        parcel.writeInt(away_team_id)
        parcel.writeString(color)
        parcel.writeString(home_team_zh)
        parcel.writeString(home_team_zht)
        parcel.writeString(away_team_zh)
        parcel.writeString(away_team_zht)
        parcel.writeInt(home_score)
        parcel.writeInt(away_score)
        parcel.writeInt(is_tv)
        parcel.writeInt(is_zb)
        parcel.writeString(start_time)
        parcel.writeLong(start_time_int)
        parcel.writeString(surplus_time)
        parcel.writeString(remark)
        parcel.writeLong(surplus_time_int)
        parcel.writeInt(state)
        parcel.writeString(league_name_zh)
        parcel.writeString(league_name_zht)
        parcel.writeString(home_logo)
        parcel.writeString(away_logo)
        parcel.writeInt(home_one_score)
        parcel.writeString(on_time)
        parcel.writeInt(home_two_score)
        parcel.writeInt(home_three_score)
        parcel.writeInt(home_four_score)
        parcel.writeInt(away_one_score)
        parcel.writeInt(away_two_score)
        parcel.writeInt(away_three_score)
        parcel.writeInt(away_four_score)
        parcel.writeInt(home_overtime_one_score)
        parcel.writeInt(home_overtime_two_score)
        parcel.writeInt(home_overtime_three_score)
        parcel.writeInt(away_overtime_one_score)
        parcel.writeInt(away_overtime_two_score)
        parcel.writeInt(away_overtime_three_score)
        parcel.writeInt(neutral_site)
        parcel.writeLong(league_id)
        parcel.writeString(analyst_name)
        parcel.writeString(analyst_face)
        parcel.writeInt(recommend_id)
        parcel.writeString(seleltname)
        parcel.writeString(analyst_content)
        parcel.writeInt(isbuy)
        parcel.writeInt(price)
        parcel.writeInt(level)
        parcel.writeString(home_rank)
        parcel.writeString(away_rank)
        parcel.writeString(home_name_zh)
        parcel.writeString(home_name_zht)
        parcel.writeString(home_name_sb)
        parcel.writeString(away_name_zh)
        parcel.writeString(away_name_zht)
        parcel.writeString(away_name_sb)
        parcel.writeString(match_time)
        parcel.writeString(league_name_en)
        parcel.writeString(explain)
        parcel.writeString(odds)
        parcel.writeInt(status)
        parcel.writeInt(match_time_int)
        parcel.writeInt(home_score_up)
        parcel.writeInt(home_red)
        parcel.writeInt(away_red)
        parcel.writeInt(home_yellow)
        parcel.writeInt(away_yellow)
        parcel.writeInt(country_id)
        parcel.writeInt(away_score_up)
        parcel.writeInt(away_corner)
        parcel.writeInt(is_follow)
        parcel.writeInt(home_corner)
        parcel.writeInt(type)
    }

    /**
     * Returns 0 because none of the written values are file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Code 0 returns home_name_zh and code 2 returns home_name_zht, both possibly null. Only code
     * 1 falls back, in the order sb, then zh, then zht; any other code returns zh. For example,
     * language 1 with home_name_sb null and home_name_zh "A" returns "A", and null comes back only
     * when all three are null.
     */
    fun getHomeName(language: Int): String? {
        var name: String? = null
        when (language) {
            0 -> name = home_name_zh
            2 -> name = home_name_zht
            1 -> {
                name = home_name_sb
                if (name == null) name = home_name_zh
                if (name == null) name = home_name_zht
            }
            else -> name = home_name_zh
        }
        return name
    }

    /**
     * Same selection and fallback as getHomeName, applied to the away_name_* fields.
     */
    fun getAwayName(language: Int): String? {
        var name: String? = null
        when (language) {
            0 -> name = away_name_zh
            2 -> name = away_name_zht
            1 -> {
                name = away_name_sb
                if (name == null) name = away_name_zh
                if (name == null) name = away_name_zht
            }
            else -> name = away_name_zh
        }
        return name
    }

    /**
     * Reads the home_team_* fields rather than home_name_*. With no sb variant and no fallback,
     * code 1 and any other code besides 2 return home_team_zh, even when it is null.
     */
    fun getBasketHomeName(language: Int): String? {
        return when (language) {
            0 -> home_team_zh
            2 -> home_team_zht
            else -> home_team_zh
        }
    }

    /**
     * Away-side counterpart of getBasketHomeName: code 2 returns away_team_zht and every other
     * code returns away_team_zh.
     */
    fun getBasketAwayName(language: Int): String? {
        return when (language) {
            0 -> away_team_zh
            2 -> away_team_zht
            else -> away_team_zh
        }
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up when
     * rebuilding a Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<BallEntity> {
        override fun createFromParcel(parcel: Parcel): BallEntity {
            return BallEntity(parcel)
        }

        /**
         * Returns an array of nulls; the framework fills the slots itself.
         */
        override fun newArray(size: Int): Array<BallEntity?> {
            return arrayOfNulls(size)
        }
    }
}
