package com.dradalix.user.entity

/**
 * Starts as false, so no verification is required until set.
 */
class CaptchaBean {

    // true 需要验证  false 不需要验证
    var switch: Boolean = false

}
