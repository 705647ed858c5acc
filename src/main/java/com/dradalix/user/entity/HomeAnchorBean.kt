package com.dradalix.user.entity

/**
 * description:主播
 */

class HomeAnchorBean {
    /**
     * id :          主播id
     * member_id :   用户id
     * username :    主播昵称
     * face :        主播头像
     * fans_num :    粉丝数量
     * intr :        个人介绍
     * is_live :     是否正在直播 1:直播中 0:未开播
     * wx_code :     微信号
     * wx_num :      微信二维码图片地址
     * is_follow :   是否已关注 1:已关注 0:未关注
     * is_push :     是否推流 1:推流 0:未推流
     * num :         房间号
     * popular :     热度
     */

    var id: Int = 0
    var member_id: Int = 0
    var username: String? = null
    var face: String? = null
    var fans_num: Int = 0
    var intr: String? = null
    /**
     * is_live, is_follow and is_push are 1/0 integers, not booleans; compare against 1.
     */
    var is_live: Int = 0
    var wx_code: String? = null
    var wx_num: String? = null
    var is_follow: Int = 0
    var is_push: Int = 0
    var num: Int = 0
    /**
     * Unlike the counts, popular is a String and must be parsed before any arithmetic.
     */
    var popular: String? = null
}
