/*
 * Tests UserInfoActivity with a user logged in on the Backend fake server. Results from the edit
 * and crop screens are fed in through callOnActivityResult with REQUEST_INFO and REQUEST_CROP. The
 * test then waits until the LoginBean saved under "userInfo" shows the change the server accepted.
 * It also checks that the avatar dialog's camera choice starts ACTION_IMAGE_CAPTURE with
 * REQUEST_CAMERA and an output Uri.
 */
package com.dradalix.user.module.userInfo

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import android.widget.TextView
import com.dradalix.baselibrary.utils.PreferenceTools
import com.dradalix.baselibrary.widget.ViewMoreGroupView
import com.dradalix.user.R
import com.dradalix.user.clearFileProviderRoots
import com.dradalix.user.loginAs
import com.dradalix.user.protocol.LoginBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.pelribex.livePlay.testing.Backend
import org.pelribex.livePlay.testing.waitFor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UserInfoActivityTest {
    @get:Rule
    val backend = Backend()

    /**
     * Reads the persisted LoginBean anew on each call, so waits see later saves; !! fails the test
     * if nothing is saved.
     */
    private fun saved() = PreferenceTools.getObj(RuntimeEnvironment.getApplication(), "userInfo", LoginBean::class.java)!!

    /**
     * The value text of a ViewMoreGroupView row is its second child.
     */
    private fun ViewMoreGroupView.msg() = (getChildAt(1) as TextView).text.toString()

    @Test
    fun editedNameGoesToTheServer() {
        val user = loginAs("13800000000")
        val act = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        assertEquals(user.username, act.findViewById<ViewMoreGroupView>(R.id.viewNickname).msg())
        // This is the same Intent EditInfoActivity hands back: type 0 carries the nickname, type 1
        // the signature.
        shadowOf(act).callOnActivityResult(REQUEST_INFO, Activity.RESULT_OK,
            Intent().putExtra("type", 0).putExtra("content", "新昵称"))
        // The row updates at once, but the saved bean only changes after the server round trip,
        // hence the wait.
        assertEquals("新昵称", act.findViewById<ViewMoreGroupView>(R.id.viewNickname).msg())
        waitFor { saved().username == "新昵称" }
        shadowOf(act).callOnActivityResult(REQUEST_INFO, Activity.RESULT_OK,
            Intent().putExtra("type", 1).putExtra("content", "签名"))
        waitFor { saved().enounce == "签名" }
    }

    @Test
    fun croppedAvatarIsUploadedAndSetAsFace() {
        val before = loginAs("13800000000").face
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "avatar.jpg")
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val act = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        shadowOf(act).callOnActivityResult(REQUEST_CROP, Activity.RESULT_OK, Intent().putExtra("result", file.path))
        waitFor { saved().face != before }
        // Besides differing from before, the face must be a path containing /files/ and no /seed/
        // segment.
        assertTrue(saved().face!!.contains("/files/") && !saved().face!!.contains("/seed/"))
    }

    @Test
    fun cameraChoiceTakesAPictureIntoANewFile() {
        loginAs("13800000000")
        clearFileProviderRoots()
        // CAMERA is granted up front, so no permission request stands between the dialog's choice
        // and the capture intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val act = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        act.findViewById<android.view.View>(R.id.relativeAvatar).performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvCamera).performClick()
        val started = shadowOf(act).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.action)
        assertEquals(REQUEST_CAMERA, started.requestCode)
        // The output Uri names the new file the camera is to write the picture into.
        assertNotNull(started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))
    }
}
