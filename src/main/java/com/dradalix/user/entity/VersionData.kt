package com.dradalix.user.entity

/**
 * Flags here are integers, not booleans: 1 means yes, 0 means no.
 */
class VersionData {
    // 版本号
    var version_num: String? = null

    // 是否强制更新 0:否 1:是
    var force_update: Int = 0

    // 是否更新提示 0:否 1:是
    var is_update: Int = 0

    // 最新版本更新内容
    var update_info: String? = null

    // 下载地址
    var url: String? = null

    // 是否隐藏主界面
    var is_hidden: Int = 0
}
