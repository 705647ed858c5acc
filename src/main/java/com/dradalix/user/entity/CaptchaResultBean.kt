/*
 * Captcha response holding the image's relative path, a sensitive-word check flag and key.
 */
package com.dradalix.user.entity

class CaptchaResultBean {

    // 图片相对路径
    var img: String? = null

    // 是否需要敏感词验证
    var sensitive: Boolean = false

    var key: String? = null

}
