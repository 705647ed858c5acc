package com.dradalix.user.event

/**
 * @desc 语言修改事件
 *
 *
 */
class LanguageChangeEvent
