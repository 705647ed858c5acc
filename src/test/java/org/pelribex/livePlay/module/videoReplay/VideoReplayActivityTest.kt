/*
 * Opens the replay screen for one replay from the replacement server's list, checks its title and
 * that the toolbar hides as it plays, then taps a replay in the related list on the second page
 * and checks that it takes over the same screen.
 */
package org.pelribex.livePlay.module.videoReplay

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.pelribex.livePlay.R
import org.pelribex.livePlay.entity.LiveUser
import org.pelribex.livePlay.module.ballInfo.api
import org.pelribex.livePlay.module.ballInfoChild.replay.ReplayListFrag
import org.pelribex.livePlay.module.ballInfo.rows
import org.pelribex.livePlay.module.ballInfo.text
import org.pelribex.livePlay.module.ballInfo.title
import org.pelribex.livePlay.testing.Backend
import org.pelribex.livePlay.testing.waitFor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VideoReplayActivityTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun aReplayPlaysAndARelatedVideoTakesItsPlace() {
        // Gson maps each list entry to LiveUser; first throws if no entry has id 7001.
        val replay = backend.api("app/v2/get_lists/99?page=1").getAsJsonObject("data").getAsJsonArray("list")
            .map { Gson().fromJson(it, LiveUser::class.java) }.first { it.id == 7001 }
        // the extras of "/ball/replay" as the home page puts them
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoReplayActivity::class.java).putExtra("url", replay.video_url)
            .putExtra("roomId", replay.roomid).putExtra("id", replay.id).putExtra("title", replay.title)
        val activity = Robolectric.buildActivity(VideoReplayActivity::class.java, intent).setup().get()
        assertEquals("曼联1-2阿森纳 全场回放", title(activity.findViewById(R.id.toolbarView)))
        // it plays: its controls, and the toolbar with them, hide after a while
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // idleFor moves the paused main looper's clock on, so the delayed hiding runs without real
        // waiting.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.toolbarView).visibility)

        activity.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        // requireView throws if the related-list fragment has no view yet.
        val related = activity.supportFragmentManager.fragments.filterIsInstance<ReplayListFrag>().first().requireView()
            .findViewById<RecyclerView>(R.id.recyclerView)
        // The list reply arrives on a background thread; waitFor runs the main looper until rows
        // exist, failing after 20 seconds.
        waitFor { related.adapter!!.itemCount > 0 }
        related.rows().first { it.text(R.id.tvLeagueInfo) == "切尔西2-0热刺 解说回放" }.performClick()
        assertEquals("切尔西2-0热刺 解说回放", title(activity.findViewById(R.id.toolbarView)))
        // Only the tapped row may show tvPlaying, so a marker left on any other row fails this.
        assertEquals(listOf("切尔西2-0热刺 解说回放"),
            related.rows().filter { it.findViewById<View>(R.id.tvPlaying).visibility == View.VISIBLE }.map { it.text(R.id.tvLeagueInfo) })
    }
}
