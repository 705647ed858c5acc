/*
 * Holds home and away data side by side: a team entry, starting and backup lists of
 * BasketMatchInfoBean, two name strings and a logo each.
 */
package org.pelribex.livePlay.entity

class BasketLineUpData {
    var home_team: BasketMatchInfoBean? = null
    var away_team: BasketMatchInfoBean? = null
    /**
     * The player lists are mutable and stay null until set.
     */
    var home_starting: MutableList<BasketMatchInfoBean>? = null
    var home_backup: MutableList<BasketMatchInfoBean>? = null
    var away_starting: MutableList<BasketMatchInfoBean>? = null
    var away_backup: MutableList<BasketMatchInfoBean>? = null
    var home_team_zh: String? = null
    var home_team_zht: String? = null
    var away_team_zh: String? = null
    var away_team_zht: String? = null
    var home_logo: String? = null
    var away_logo: String? = null
}
