package com.dradalix.baselibrary.comment

//是否需要全面屏
var isFullScreen = false
//推送唯一ID
var regId: String = ""
//手机唯一ID
var deviceId: String = ""
//当前语言
var currentLanguage = 1
//红色打印弹出层开关
var currentRedToggle = true
//语音播放开关
var voiceToggle = true
