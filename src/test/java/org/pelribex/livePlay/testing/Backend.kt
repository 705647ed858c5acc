package org.pelribex.livePlay.testing

import android.os.Looper
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import stubserver.ReplacementServer

/**
 * JUnit rule: starts the replacement server (stubs/server) on a free port and points the app at it through
 * HttpServer's setting (API and live socket) and the QiNiu upload setting.
 */
class Backend : ExternalResource() {
    lateinit var server: ReplacementServer

    override fun before() {
        server = ReplacementServer().start(0)
        System.setProperty("livePlay.server", server.url())
        System.setProperty("livePlay.qiniu", server.qiniuHost())
    }

    override fun after() {
        System.clearProperty("livePlay.server")
        System.clearProperty("livePlay.qiniu")
        server.shutdown()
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
