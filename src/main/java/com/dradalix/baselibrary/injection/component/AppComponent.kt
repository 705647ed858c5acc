package com.dradalix.baselibrary.injection.component

import android.content.Context
import com.dradalix.baselibrary.injection.module.ApplicationModule
import dagger.Component
import javax.inject.Singleton

/**
 * Application graph: holds the application Context, built once by BaseApp.
 */
@Singleton
@Component(modules = [ApplicationModule::class])
interface AppComponent {
    fun context(): Context
}
