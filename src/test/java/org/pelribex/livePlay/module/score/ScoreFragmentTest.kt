/*
 * Tests the scores tab of the main screen: its football and basketball child fragments, the
 * database cache of both lists, following a match, and the goal toasts and sound driven by the
 * all_push channel. footballShowing() opens the tab, waits for both child fragments and for the
 * football list to show a given match while the socket has a listener, then settles. Tests change
 * scores through the backend store, poll the row's score text, then read the type label of the
 * latest toast. Following needs a login; the last test shows the server's refusal without one.
 */
package org.pelribex.livePlay.module.score

import android.media.SoundPool
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradalix.user.loginAs
import com.flyco.tablayout.CommonTabLayout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.pelribex.livePlay.R
import org.pelribex.livePlay.database.sqlite.DataBase
import org.pelribex.livePlay.module.score.basket.procotol.SignBasketBallData
import org.pelribex.livePlay.module.score.football.FootBallFragment
import org.pelribex.livePlay.module.score.football.procotol.SignFootBallData
import org.pelribex.livePlay.module.score.list.ScoreFragment
import org.pelribex.livePlay.testing.Backend
import org.pelribex.livePlay.testing.mainTab
import org.pelribex.livePlay.testing.row
import org.pelribex.livePlay.testing.settle
import org.pelribex.livePlay.testing.waitFor
import org.pelribex.livePlay.utils.SoundUtils
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSoundPool
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ScoreFragmentTest {
    @get:Rule
    val backend = Backend()

    /** The row of a match as the football list shows it, or null while it isn't on screen. */
    private fun row(foot: FootBallFragment, tid: Long): View? {
        val list = foot.view!!.findViewById<RecyclerView>(R.id.recyclerView)
        // Looks the match up in the fragment's data, then takes the holder at that adapter
        // position, which is null while the row is not bound.
        val index = foot.mData.indexOfFirst { it.tournament_id == tid }
        return if (index < 0) null else list.findViewHolderForAdapterPosition(index)?.itemView
    }

    /** The scores tab as the main screen holds it, once the football list shows [tid] and the socket listens. */
    private fun footballShowing(tid: Long): FootBallFragment {
        val score = mainTab<ScoreFragment>(R.id.tab_02)
        // Waits until both child fragments exist; index 0 is football and index 1 basketball.
        waitFor { score.childFragmentManager.fragments.size == 2 }
        val foot = score.childFragmentManager.fragments[0] as FootBallFragment
        // Both conditions matter: the row must be bound and all_push must have a listener, or a
        // score change made next might never reach this screen.
        waitFor { row(foot, tid) != null && backend.server.subscribers("all_push") > 0 }
        settle()
        return foot
    }

    /**
     * The toast uses a custom view, so its type is read from tvType; this fails if no toast with a
     * view was shown.
     */
    private fun toastType() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tvType).text

    @Test
    fun scoresAreCachedFollowedAndPushed() {
        val context = RuntimeEnvironment.getApplication()
        loginAs("13800000000")
        val foot = footballShowing(1001)
        // getBalls(1) and getBalls(2) give the cached football and basketball lists that the two
        // assertions below compare.
        val dao = DataBase.getInstances(context).ballDao
        // Waits until basketball match 2001 reaches the cache before the lists are compared.
        waitFor { dao.getBalls(2).any { it.tournament_id == 2001L } }
        // Compared as sets, so order and duplicates don't matter, only which matches are cached.
        assertEquals(foot.mData.map { it.tournament_id }.toSet(), dao.getBalls(1).map { it.tournament_id }.toSet())
        assertEquals(SignBasketBallData.instances.getShowData(0).map { it.tournament_id }.toSet(), dao.getBalls(2).map { it.tournament_id }.toSet())

        // Following is confirmed by the collection icon turning selected once the request
        // succeeds.
        row(foot, 1001)!!.findViewById<View>(R.id.ivCollection).performClick()
        waitFor { row(foot, 1001)!!.findViewById<View>(R.id.ivCollection).isSelected }
        val tabs = foot.view!!.findViewById<CommonTabLayout>(R.id.ctlCommonTab)
        (tabs.getChildAt(0) as ViewGroup).getChildAt(3).performClick()
        waitFor { foot.mData.map { it.tournament_id } == listOf(1001L) }

        // Home 2, away 0 pushed for 1001: the row must read 2:0 and a goal toast must appear.
        backend.server.store().setScore(1001, 2, 0)
        waitFor { row(foot, 1001)?.findViewById<TextView>(R.id.tvScore)?.text.toString() == "2:0" }
        assertEquals("进球", toastType())
        // A second goal of the same match makes the goal sound play a second time.
        backend.server.store().setScore(1001, 3, 0)
        waitFor { row(foot, 1001)?.findViewById<TextView>(R.id.tvScore)?.text.toString() == "3:0" }
        // the goal sound is loaded into the pool once and played from it again
        val pool = Shadow.extract<ShadowSoundPool>(ReflectionHelpers.getStaticField<SoundPool>(SoundUtils::class.java, "soundPool"))
        // idToRes maps each load id of the shadow pool to its raw resource; counting the goal
        // sound's entries gives how often it was loaded, which must be once after two goals.
        val loads = ReflectionHelpers.getField<SparseIntArray>(pool, "idToRes")
        assertEquals(1, (0 until loads.size()).count { loads.valueAt(it) == R.raw.goals_sound })
    }

    @Test
    fun aGoalTakenBackIsAnnouncedAsCancelled() {
        loginAs("13800000000")
        val foot = footballShowing(1002)
        // Following 1002 first, so the change below is announced for a followed match.
        row(foot, 1002)!!.findViewById<View>(R.id.ivCollection).performClick()
        waitFor { row(foot, 1002)!!.findViewById<View>(R.id.ivCollection).isSelected }
        backend.server.store().setScore(1002, 1, 2)
        waitFor { row(foot, 1002)?.findViewById<TextView>(R.id.tvScore)?.text.toString() == "1:2" }
        // Moving the score to 1:2 must be announced with the cancelled-goal type.
        assertEquals("取消进球", toastType())
    }

    @Test
    fun aGoalOfAnUnfollowedMatchIsAnnouncedOnlyWhileTheScoresTabIsShown() {
        // No login here, so match 1002 is not followed.
        val foot = footballShowing(1002)
        backend.server.store().setScore(1002, 3, 2)
        waitFor { row(foot, 1002)?.findViewById<TextView>(R.id.tvScore)?.text.toString() == "3:2" }
        assertEquals("进球", toastType())
        // Number of toasts shown so far, compared after the next goal.
        val shown = ShadowToast.shownToastCount()
        // Switching to tab_03 hides the scores tab.
        foot.requireActivity().findViewById<View>(R.id.tab_03).performClick()
        backend.server.store().setScore(1002, 4, 2)
        // The new score is checked on the shared football data rather than on the row of the
        // hidden tab.
        waitFor { SignFootBallData.instances.getBeanById(1002)!!.home_score == 4 }
        settle()
        // No new toast may appear for an unfollowed match while the scores tab is hidden.
        assertEquals(shown, ShadowToast.shownToastCount())
    }

    @Test
    fun basketballRowsShowTheirKickOffTime() {
        val score = mainTab<ScoreFragment>(R.id.tab_02)
        waitFor { score.childFragmentManager.fragments.size == 2 }
        // Switches to basketball, whose list lives in child fragment 1.
        score.requireView().findViewById<View>(R.id.tvBasketBall).performClick()
        val list = score.childFragmentManager.fragments[1].requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter!!.itemCount > 0 }
        // match_time_int is in seconds, so it is multiplied by 1000 into milliseconds and
        // formatted as HH:mm in the default time zone, the same way the row is expected to show
        // it.
        val kickOff = SimpleDateFormat("HH:mm").format(Date(SignBasketBallData.instances.getShowData(0)[0].match_time_int * 1000L))
        assertEquals(kickOff, list.row(0).findViewById<TextView>(R.id.tvStartTime).text.toString())
    }

    @Test
    fun aFollowWithoutLoginIsRefusedWithTheServersMessage() {
        val foot = footballShowing(1001)
        row(foot, 1001)!!.findViewById<View>(R.id.ivCollection).performClick()
        // Without a login the follow is refused and the server's message is shown as the toast
        // text.
        waitFor { ShadowToast.getTextOfLatestToast() == "登录已失效，请重新登录" }
        assertEquals(false, row(foot, 1001)!!.findViewById<View>(R.id.ivCollection).isSelected)
    }
}
