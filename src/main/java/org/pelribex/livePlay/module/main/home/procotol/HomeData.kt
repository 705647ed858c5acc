/*
 * Response body for the home screen: a banner type number plus four nullable lists of LiveUser,
 * each null until filled.
 */
package org.pelribex.livePlay.module.main.home.procotol

import org.pelribex.livePlay.entity.LiveUser

class HomeData {
    var banner_type = 1
    var banner: List<LiveUser>? = null

    var hot_match: List<LiveUser>? = null//热门赛事
    var videos: List<LiveUser>? = null//看点视频
    var wonderful_match: List<LiveUser>? = null//精彩片段

}
