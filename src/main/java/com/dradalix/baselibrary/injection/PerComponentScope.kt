package com.dradalix.baselibrary.injection

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * @desc dagger2 自定义scope
 */
@Scope
@MustBeDocumented
@Retention(RUNTIME)
annotation class PerComponentScope
