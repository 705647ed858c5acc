package org.pelribex.livePlay.testing

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import stubserver.ReplacementServer

/**
 * JUnit rule: closes the screens that a test opened once it ends, as the system would on leaving the app: each
 * activity still open is paused, stopped and destroyed and every window left (activities, dialogs, pop-ups) is removed,
 * then the frames still queued run. Robolectric keeps one main looper for all tests, so a window left open would
 * otherwise lay itself out while the next test is set up.
 */
open class ClosedScreens : ExternalResource() {
    private val open = LinkedHashMap<Activity, Int>()
    private val tracker = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, state: Bundle?) { open[activity] = 1 }
        override fun onActivityStarted(activity: Activity) { open[activity] = 2 }
        override fun onActivityResumed(activity: Activity) { open[activity] = 3 }
        override fun onActivityPaused(activity: Activity) { open[activity] = 2 }
        override fun onActivityStopped(activity: Activity) { open[activity] = 1 }
        override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) { open.remove(activity) }
    }

    override fun before() = RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(tracker)

    override fun after() {
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        for ((activity, state) in open.toList().asReversed()) {
            if (state >= 3) instrumentation.callActivityOnPause(activity)
            if (state >= 2) ReflectionHelpers.callInstanceMethod<Unit>(activity, "performStop",
                ClassParameter.from(Boolean::class.javaPrimitiveType, true), ClassParameter.from(String::class.java, "test ended"))
            instrumentation.callActivityOnDestroy(activity)
        }
        val windows = android.view.WindowManagerGlobal.getInstance()
        for (name in windows.viewRootNames) windows.getRootView(name)?.let { windows.removeView(it, true) }
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(tracker)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/**
 * JUnit rule: starts the replacement server (stubs/server) on a free port and points the app at it through
 * HttpServer's setting (API and live socket) and the QiNiu upload setting.
 */
class Backend : ClosedScreens() {
    lateinit var server: ReplacementServer

    override fun before() {
        super.before()
        server = ReplacementServer().start(0)
        System.setProperty("livePlay.server", server.url())
        System.setProperty("livePlay.qiniu", server.qiniuHost())
    }

    override fun after() {
        super.after()
        System.clearProperty("livePlay.server")
        System.clearProperty("livePlay.qiniu")
        server.shutdown()
        // The replies still on their way (refused, now that the server is down) land before the next test starts.
        waitFor { com.dradalix.baselibrary.net.HttpServer.getInstance().getClient().dispatcher.runningCallsCount() == 0 }
        settle()
        // Statics outlive a test in Robolectric's class loader: the default EventBus keeps the subscribers that a test
        // left open, and ARouter, once initialised, the first test's application (it starts activities through it).
        // The next test starts them afresh, as a new process of the app would.
        org.greenrobot.eventbus.EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        for (router in listOf("ARouter", "_ARouter"))
            Class.forName("com.alibaba.android.arouter.launcher.$router").getDeclaredField("hasInit")
                .apply { isAccessible = true }.setBoolean(null, false)
        // So does the match page a test left open (a push for that match would open nothing).
        org.pelribex.livePlay.module.ballInfo.BallInfoActivity.currentTournamentId = 0
        org.pelribex.livePlay.module.ballInfo.BallInfoActivity.instance = null
    }
}

/**
 * Runs the main looper until [done] holds: replies arrive on background threads and are handed to the main thread.
 */
fun waitFor(timeoutMs: Long = 20_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        if (System.currentTimeMillis() > end) throw AssertionError("not reached within $timeoutMs ms")
        Thread.sleep(20)
    }
}

/**
 * Lets the replies still on their way land (a screen often asks for its first page twice, once as it opens and once
 * as its first tab is chosen), so a later tap isn't undone by an earlier reply that comes last.
 */
fun settle() {
    Thread.sleep(500)
    waitFor { true }
}
