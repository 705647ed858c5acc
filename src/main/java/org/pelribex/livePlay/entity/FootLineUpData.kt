/*
 * Holds lineup data for the home and away sides: three name strings and a logo each, plus separate
 * mutable starting and backup lists of FootLineUpBean, all null until set.
 */
package org.pelribex.livePlay.entity

class FootLineUpData {
    var home_name_zh: String? = null
    var home_name_zht: String? = null
    var home_name_sb: String? = null
    var away_name_zh: String? = null
    var away_name_zht: String? = null
    var away_name_sb: String? = null
    var home_logo: String? = null
    var away_logo: String? = null
    var home_starting: MutableList<FootLineUpBean>? = null
    var home_backup: MutableList<FootLineUpBean>? = null
    var away_starting: MutableList<FootLineUpBean>? = null
    var away_backup: MutableList<FootLineUpBean>? = null
}
