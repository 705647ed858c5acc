package com.dradalix.baselibrary.injection.component

import android.app.Activity
import android.content.Context
import com.dradalix.baselibrary.injection.ActivityScope
import com.dradalix.baselibrary.injection.module.ActivityModule
import com.dradalix.baselibrary.injection.module.LifecycleProviderModule
import com.trello.rxlifecycle3.LifecycleProvider
import dagger.Component

/**
 * Built by BaseMvpAct and BaseMvpFrag; every screen component depends on it for the presenters'
 * lifecycle provider and context.
 */
@ActivityScope
@Component(
    dependencies = [AppComponent::class],
    modules = [ActivityModule::class, LifecycleProviderModule::class]
)
interface ActivityComponent {
    fun activity(): Activity

    fun lifeCycleProvider(): LifecycleProvider<*>

    fun context(): Context
}
