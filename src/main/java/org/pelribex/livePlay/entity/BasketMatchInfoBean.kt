package org.pelribex.livePlay.entity

class BasketMatchInfoBean {
    var player: String? = null
    var location: String? = null
    var playtime = 0
    var shoot_hit = 0 //投篮命中
    var shoot = 0 //投篮出手
    var threemin_hit = 0 //三分命中
    var threemin = 0 //三分出手
    var punishball_hit = 0 //罚球命中
    var punishball = 0 //罚球出手
    var attack = 0 //进攻篮板
    var defend = 0 //防守篮板
    var helpattack = 0 //助攻
    var foul = 0 //犯规
    var rob = 0 //抢断
    var misplay = 0 //失误
    var cover = 0 //盖帽
    var score = 0 //得分
    var onfloor = 0
    var type = 0
    /**
     * Stored rather than computed from shoot_hit and shoot, so the values can disagree.
     */
    var shoot_hit_percent = 0f
    /**
     * Its own field, not the sum of attack and defend.
     */
    var rebound = 0
}
