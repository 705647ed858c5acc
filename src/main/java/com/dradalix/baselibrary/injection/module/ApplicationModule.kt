/*
 * Dagger module that hands BaseApp's Application, as Context, to AppComponent. @Singleton makes it
 * one instance per component, and ActivityComponent exposes it through its dependency.
 */
package com.dradalix.baselibrary.injection.module

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Provides the application Context given to the constructor.
 */
@Module
class ApplicationModule {
    private val context: Context
    constructor(context: Context) {
        this.context = context
    }

    @Provides
    @Singleton
    fun application(): Context {
        return context
    }
}
