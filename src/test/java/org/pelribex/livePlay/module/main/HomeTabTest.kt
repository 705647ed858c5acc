/*
 * Exercises the home tab of the main screen under Robolectric: the category tabs of the home
 * fragment and the rows of its home page, which open either a match page or a replay. homeTab()
 * brings the tab up and waits for two known labels. rows() walks the shown view tree to find
 * RecyclerView rows holding a text, and tapRow() clicks the first of them and returns the intent
 * that click started. The texts asserted are room, section and replay titles from the Backend
 * rule's data.
 */
package org.pelribex.livePlay.module.main

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.pelribex.livePlay.R
import org.pelribex.livePlay.entity.LiveUser
import org.pelribex.livePlay.module.ballInfo.BallInfoActivity
import org.pelribex.livePlay.module.home.MainStatusActivity
import org.pelribex.livePlay.module.main.superParent.HomeSuperParentFrag
import org.pelribex.livePlay.module.videoReplay.VideoReplayActivity
import org.pelribex.livePlay.testing.Backend
import org.pelribex.livePlay.testing.mainTab
import org.pelribex.livePlay.testing.nextScreen
import org.pelribex.livePlay.testing.screenTexts
import org.pelribex.livePlay.testing.settle
import org.pelribex.livePlay.testing.shownTexts
import org.pelribex.livePlay.testing.waitFor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home tab of the main screen: its categories (job 4) and the home page (job 5). */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    @get:Rule
    val backend = Backend()

    /**
     * Application context; the last test reads the remaining started intents off its shadow.
     */
    private val app = RuntimeEnvironment.getApplication()

    private fun homeTab(): MainStatusActivity {
        // mainTab gives the home fragment, whose activity is the main screen; the two labels
        // waited on show that the category tabs and the home sections have both loaded.
        val main = mainTab<org.pelribex.livePlay.module.main.superParent.HomeSuperParentFrag>(R.id.tab_01).requireActivity() as MainStatusActivity
        waitFor { screenTexts(main).containsAll(listOf("综合", "精彩赛事")) }
        return main
    }

    /** Taps the shown list row that reads [text] and gives the activity it started. */
    private fun MainStatusActivity.tapRow(text: String): Intent {
        // Called only for its effect before the tree is searched; the texts it returns are
        // discarded.
        screenTexts(this)
        // first() takes the first matching row in depth-first order and throws if no shown row
        // holds the text.
        rows(window.decorView, text).first().performClick()
        return nextScreen()
    }

    /**
     * Depth-first search for views whose direct parent is a RecyclerView, that is, list rows
     * containing [text]; hidden subtrees are skipped whole, and a matching row is not searched
     * further, so a row never comes back twice.
     */
    private fun rows(view: View, text: String): List<View> = when {
        !view.isShown -> emptyList()
        view.parent is RecyclerView && text in shownTexts(view) -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { rows(view.getChildAt(it), text) }
        else -> emptyList()
    }

    @Test
    fun eachCategoryTabShowsItsOwnRooms() {
        val main = homeTab()
        // single() fails if the main screen holds no home fragment or more than one.
        val tabs = main.supportFragmentManager.fragments.filterIsInstance<HomeSuperParentFrag>().single()
            .requireView().findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("推荐", "足球", "篮球", "综合"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Index 2 is the third label, the basketball category: its room must show while the
        // football room must not.
        tabs.getTabAt(2)!!.select()
        waitFor { screenTexts(main).contains("NBA 湖人 VS 勇士") }
        assertFalse(screenTexts(main).contains("英超 曼城 VS 利物浦"))
        tabs.getTabAt(1)!!.select()
        // Going back to the football category must both show its room and drop the basketball one,
        // so rows left over from the previous tab fail the wait.
        waitFor { screenTexts(main).contains("英超 曼城 VS 利物浦") && !screenTexts(main).contains("NBA 湖人 VS 勇士") }
    }

    @Test
    fun homeRowsOpenTheMatchPageOrTheReplay() {
        val main = homeTab()
        // A live room row opens the match page and passes the streamer as a LiveUser parcel.
        val live = main.tapRow("英超 曼城 VS 利物浦")
        assertEquals(BallInfoActivity::class.java.name, live.component!!.className)
        assertEquals("战术板阿杰", live.getParcelableExtra<LiveUser>("user")!!.username)
        // A replay row opens the replay screen with its own title as the title extra.
        val replay = main.tapRow("曼联1-2阿森纳 全场回放")
        assertEquals(VideoReplayActivity::class.java.name, replay.component!!.className)
        assertEquals("曼联1-2阿森纳 全场回放", replay.getStringExtra("title"))
    }

    @Test
    fun aSectionTitleOpensNothing() {
        val main = homeTab()
        // single() also proves the section title is exactly one shown row; the click on it must
        // start nothing.
        rows(main.window.decorView, "精彩赛事").single().performClick()
        // The next started intent must be the one this row started, id 1002, so the title's click
        // left no intent queued ahead of it.
        assertEquals(1002L, main.tapRow("英超 曼城 VS 利物浦").getLongExtra("id", 0))
        settle()
        // After settling, drains every remaining recorded intent until null; one with a component
        // would be a late start from the title click.
        assertNull(generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component != null })
    }
}
