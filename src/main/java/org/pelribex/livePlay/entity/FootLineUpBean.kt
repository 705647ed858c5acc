/*
 * One lineup row with a home player and number, an away player and number, and team names and
 * avatars.
 */
package org.pelribex.livePlay.entity

class FootLineUpBean : BaseTitleData() {
    var player_name_zh: String? = null
    var num = 0
    var type = 0
    var player_name_away: String? = null
    var mun_away = 0
    var home_name: String? = null
    var home_avatar: String? = null
    var away_name: String? = null
    var away_avatar: String? = null
    var isBackUp = false //是不是替补
    var position = 0
}
