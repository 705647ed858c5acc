/*
 * Robolectric tests of the player views hosted in a bare AppCompatActivity: a stream that can't
 * play shows the status layout with the no-signal picture, which another error type swaps and
 * hideError removes, and the cast panel's three buttons each reach their own OnDeviceListener
 * method.
 */
package org.pelribex.player

import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.pelribex.player.impl.OnDeviceListener
import org.pelribex.livePlay.testing.waitFor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VideoPlayerTest {
    @get:org.junit.Rule val screens = org.pelribex.livePlay.testing.ClosedScreens()

    @Test
    fun aStreamThatFailsShowsTheStatusPictureOfItsKind() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val player = VideoPlayer(activity)
        val status = player.findViewById<View>(R.id.relativePlayStatus)
        // A string that is no stream can't play; waitFor then runs the main looper until the
        // status layout shows.
        player.setUp("not a stream")
        player.startPlayLogic()
        waitFor { status.visibility == View.VISIBLE }
        val picture = player.findViewById<ImageView>(R.id.ivStatus)
        // createdFromResId gives the resource the shown drawable was made from.
        assertEquals(R.mipmap.video_no_signal, shadowOf(picture.drawable).createdFromResId)
        assertEquals(View.GONE, player.findViewById<View>(R.id.ivTvScan).visibility)

        player.setErrorType(2)
        assertEquals(R.mipmap.icon_un_start, shadowOf(picture.drawable).createdFromResId)
        player.hideError()
        assertEquals(View.GONE, status.visibility)
    }

    @Test
    fun castPanelButtonsReachTheDeviceListener() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val player = StablePlayer(activity)
        val calls = mutableListOf<String>()
        player.setOnDevicesListener(object : OnDeviceListener {
            override fun started() { calls += "scan" }
            override fun changeDevice() { calls += "change" }
            override fun stopTv() { calls += "stop" }
        })
        player.setOnScreenSuccess()
        assertEquals(View.VISIBLE, player.findViewById<View>(R.id.deviceView).visibility)
        player.findViewById<View>(R.id.ivTvScan).performClick()
        player.findViewById<View>(R.id.tv_change).performClick()
        player.findViewById<View>(R.id.tv_quit).performClick()
        // The list keeps the order of the calls, so each click must reach its own callback.
        assertEquals(listOf("scan", "change", "stop"), calls)
    }
}
