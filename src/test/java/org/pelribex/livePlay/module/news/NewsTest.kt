/*
 * Checks the news screens under Robolectric: the news tab of the main screen with its category
 * tabs, a news item opening the generic web activity, the news detail loading its article page,
 * and the picture viewer logging the url it receives. URLs are compared with backend.server.url(),
 * so every page has to point at the test server. The tests poll with waitFor for asynchronous
 * loads and call settle() where queued UI work must run before the next step.
 */
package org.pelribex.livePlay.module.news

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradalix.baselibrary.utils.SPUtils
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.pelribex.livePlay.R
import org.pelribex.livePlay.module.home.MainStatusActivity
import org.pelribex.livePlay.module.other.PictureDetailsActivity
import org.pelribex.livePlay.module.other.WebActivity
import org.pelribex.livePlay.module.webDetails.WebDetailsActivity
import org.pelribex.livePlay.testing.Backend
import org.pelribex.livePlay.testing.nextScreen
import org.pelribex.livePlay.testing.screenTexts
import org.pelribex.livePlay.testing.settle
import org.pelribex.livePlay.testing.waitFor
import org.pelribex.livePlay.widget.X5WebView
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** The news tab (job 11), the news detail (job 12), the web page (job 32) and the picture viewer (job 33). */
@RunWith(RobolectricTestRunner::class)
class NewsTest {
    @get:Rule
    val backend = Backend()

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun newsByCategoryAndAnItemOpensItsPage() {
        // Stores privacy_status as true in shared preferences before the main screen is built, so
        // the activity starts with that flag already set.
        SPUtils.setBoolean(app, "privacy_status", true)
        val main = Robolectric.buildActivity(MainStatusActivity::class.java).setup().get()
        // tab_06 brings up the news fragment; single() fails if none or several are present.
        main.findViewById<View>(R.id.tab_06).performClick()
        val news = main.supportFragmentManager.fragments.filterIsInstance<NewsFragment>().single().requireView()
        val tabs = news.findViewById<TabLayout>(R.id.tabLayout)
        // Waits for all three category tabs and for a headline of the first category before
        // switching.
        waitFor { tabs.tabCount == 3 && screenTexts(main).contains("湖人勇士第三节战况胶着") }
        settle() // rebuilding the tabs chose the first one again
        // Index 1 is the second category; seeing its own headline proves the list was reloaded for
        // it.
        tabs.getTabAt(1)!!.select()
        waitFor { screenTexts(main).contains("伦敦德比前瞻：阿森纳主场迎战切尔西") }

        // Position 0 of the current category; the holder is null if that row isn't laid out, and
        // the !! then fails the test.
        news.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val page = nextScreen()
        assertEquals(WebActivity::class.java.name, page.component!!.className)
        // The item's page lives on the test server, so the url starts with its address.
        assertTrue(page.getStringExtra("url")!!.startsWith(backend.server.url()))
        val web = Robolectric.buildActivity(WebActivity::class.java, page).setup().get()
        assertEquals("资讯", web.findViewById<TextView>(R.id.tvTitle).text.toString())
        // The web view must be given exactly the url from the intent, with nothing added.
        assertEquals(page.getStringExtra("url"), web.findViewById<X5WebView>(R.id.webView).url)
    }

    @Test
    fun newsDetailLoadsTheArticlesPage() {
        val intent = Intent(app, WebDetailsActivity::class.java).putExtra("id", 5)
        val act = Robolectric.buildActivity(WebDetailsActivity::class.java, intent).setup().get()
        val web = act.findViewById<X5WebView>(R.id.webView)
        // url stays null until the detail request returns and the page is loaded.
        waitFor { web.url != null }
        // For id 5 the expected address is the server url followed by pages/news/5.
        assertEquals(backend.server.url() + "pages/news/5", web.url)
    }

    @Test
    fun thePictureViewerTakesTheUrlItIsGiven() {
        // Stops echoing logs to a stream; ShadowLog still records them for getLogsForTag below.
        ShadowLog.stream = null
        val url = backend.server.url() + "files/seed/cover_1.png"
        Robolectric.buildActivity(PictureDetailsActivity::class.java, Intent(app, PictureDetailsActivity::class.java).putExtra("url", url)).setup()
        // The viewer must log the url it was given at debug level under this tag, matched as the
        // whole message.
        assertTrue(ShadowLog.getLogsForTag("Mozator").any { it.type == Log.DEBUG && it.msg == "url: $url" })
    }
}
