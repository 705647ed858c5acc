/*
 * Plain mutable holder for one recommendation entry; every field starts as zero or null.
 */
package org.pelribex.livePlay.entity

class BallAdBean {
    var recommend_id = 0
    var content: String? = null
    var member_id = 0
    var team_id = 0
    var seleltname: String? = null

    var analyst_name: String? = null
    var analyst_face: String? = null
    var analyst_content: String? = null
}
