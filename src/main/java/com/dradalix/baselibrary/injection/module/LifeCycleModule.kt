/*
 * Dagger module returning the LifecycleProvider given at construction. It has no scope annotation,
 * so a component of any scope can install it, and each request calls providesLifeCycle.
 */
package com.dradalix.baselibrary.injection.module

import com.trello.rxlifecycle3.LifecycleProvider
import dagger.Module
import dagger.Provides

/**
 * Provides the LifecycleProvider given to the constructor, unscoped.
 */
@Module
class LifeCycleModule {
    private val provider: LifecycleProvider<*>
    constructor(provider: LifecycleProvider<*>) {
        this.provider = provider
    }

    @Provides
    fun providesLifeCycle(): LifecycleProvider<*> {
        return provider
    }
}
