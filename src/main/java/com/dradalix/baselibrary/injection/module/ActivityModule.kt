/*
 * Dagger module that hands the screen's Activity to ActivityComponent. @ActivityScope ties the
 * binding to one component instance, so each build supplies its own activity.
 */
package com.dradalix.baselibrary.injection.module

import android.app.Activity
import com.dradalix.baselibrary.injection.ActivityScope
import dagger.Module
import dagger.Provides

/**
 * Provides the Activity given to the constructor.
 */
@Module
class ActivityModule {
    private val activity: Activity
    constructor(activity: Activity) {
        this.activity = activity
    }

    @Provides
    @ActivityScope
    fun providesAct(): Activity {
        return activity
    }
}
