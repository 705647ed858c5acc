package com.dradalix.user.entity

/**
 *  description : 审核状态服务器返回
 */
class AppStatus {

    // if===1时不是审核, if===0时是审核
    var ish: Int = 0

}
