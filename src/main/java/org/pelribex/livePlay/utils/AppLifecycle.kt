package org.pelribex.livePlay.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import org.pelribex.livePlay.event.BackgroundToForegroundEvent
import org.greenrobot.eventbus.EventBus

/**
 * Singleton. Register appLifecycle once as the Application's activity lifecycle callback.
 */
class AppLifecycle private constructor() : Application.ActivityLifecycleCallbacks {

    companion object {
        var appPaused = true
        val appLifecycle: AppLifecycle by lazy { AppLifecycle() }
    }

    private var activityCount = 0

    override fun onActivityPaused(activity: Activity) {
        appPaused = false
    }

    override fun onActivityResumed(activity: Activity) {
        appPaused = true
    }

    override fun onActivityStopped(activity: Activity) {
        // This pairs with the increment in onActivityStarted, and the count falls back to zero
        // once every activity is stopped.
        activityCount -= 1
    }

    override fun onActivityStarted(activity: Activity) {
        // A count of zero on start means no other activity was started, so this is a return from
        // background. The event is posted before incrementing, so it fires once per return.
        if(activityCount == 0) {
            EventBus.getDefault().post(BackgroundToForegroundEvent())
        }
        activityCount += 1
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }
}
