package com.dradalix.baselibrary.injection

import javax.inject.Scope

/**
 *  Description : activityScope 注解类
 */
@MustBeDocumented
@Retention(value = AnnotationRetention.RUNTIME)
@Scope
annotation class ActivityScope
