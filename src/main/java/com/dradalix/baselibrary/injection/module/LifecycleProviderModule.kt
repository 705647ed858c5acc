package com.dradalix.baselibrary.injection.module

import com.dradalix.baselibrary.injection.ActivityScope
import com.trello.rxlifecycle3.LifecycleProvider
import dagger.Module
import dagger.Provides

/**
 * Provides the screen (activity or fragment) whose lifecycle ends the presenters' requests.
 */
@Module
class LifecycleProviderModule {
    private val provider: LifecycleProvider<*>
    constructor(provider: LifecycleProvider<*>) {
        this.provider = provider
    }

    @Provides
    @ActivityScope
    fun providesLifecycleProvider(): LifecycleProvider<*> {
        return provider
    }
}
