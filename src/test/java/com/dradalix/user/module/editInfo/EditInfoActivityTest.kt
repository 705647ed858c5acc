/*
 * Drives the profile-editing screens under Robolectric: EditInfoActivity, which takes a "type" and
 * "content" extra and hands back the trimmed text after a confirm dialog; CropActivity, which
 * writes the cropped picture to a JPEG path; and CameraActivity, which starts the image-capture
 * intent and reports the picture's path. Each test builds its activity from a launch Intent and
 * acts on the views through Kotlin synthetic accessors. It then reads the outcome from the
 * activity's shadow result code and result Intent.
 */
package com.dradalix.user.module.editInfo

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.MediaStore
import android.widget.TextView
import com.dradalix.user.R
import com.dradalix.user.clearFileProviderRoots
import kotlinx.android.synthetic.main.activity_crop.*
import kotlinx.android.synthetic.main.activity_edit_text_info.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.pelribex.livePlay.testing.waitFor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class EditInfoActivityTest {
    @get:org.junit.Rule val screens = org.pelribex.livePlay.testing.ClosedScreens()


    @Test
    fun savedNicknameIsHandedBackAfterConfirming() {
        // Type 0 is the nickname mode. The screen prefills etContent from the "content" extra,
        // and, as the later steps show, it refuses blank input.
        val act = Robolectric.buildActivity(EditInfoActivity::class.java,
            Intent().putExtra("type", 0).putExtra("content", "老昵称")).setup().get()
        assertEquals("老昵称", act.etContent.text.toString())
        // A single space counts as empty, so the save is refused and the empty-nickname toast is
        // shown.
        act.etContent.setText(" ")
        act.tvSave.performClick()
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast())
        // Surrounding spaces are trimmed, so " 新昵称 " comes back as "新昵称" in the result Intent
        // below.
        act.etContent.setText(" 新昵称 ")
        act.tvSave.performClick()
        // Saving opens a confirm dialog. Nothing is handed back until its tvConfirm button is
        // clicked.
        val save = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvConfirm)
        assertEquals("保存", save.text)
        save.performClick()
        assertTrue(act.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(act).resultCode)
        assertEquals("新昵称", shadowOf(act).resultIntent.getStringExtra("content"))
        assertEquals(0, shadowOf(act).resultIntent.getIntExtra("type", -1))
    }

    @Test
    fun anEmptySignatureMayBeSaved() {
        // Type 1 with no "content" extra starts with an empty field. Unlike type 0, an empty value
        // is accepted and returned as "".
        val act = Robolectric.buildActivity(EditInfoActivity::class.java, Intent().putExtra("type", 1)).setup().get()
        act.tvSave.performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvConfirm).performClick()
        assertEquals("", shadowOf(act).resultIntent.getStringExtra("content"))
        assertEquals(1, shadowOf(act).resultIntent.getIntExtra("type", -1))
    }

    @Test
    fun cropSavesWhatTheCropWindowShowsAsJpeg() {
        // A real 40 by 20 PNG in the cache dir gives CropActivity a decodable file through its
        // "path" extra.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "photo.png")
        file.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val act = Robolectric.buildActivity(CropActivity::class.java, Intent().putExtra("path", file.path)).setup().get()
        assertNotNull(act.touchImg.drawable)
        act.tvCommit.performClick()
        // The commit finishes asynchronously, so the test waits for the activity to finish before
        // reading the result.
        waitFor { act.isFinishing }
        val result = shadowOf(act).resultIntent.getStringExtra("result")!!
        assertTrue(result.endsWith(".jpg"))
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(result, options)
        // Only the bounds are decoded. The saved JPEG must be exactly as wide as the crop view on
        // screen.
        assertEquals(act.cropView.width, options.outWidth)
    }

    @Test
    fun cameraHandsBackThePicturesPathOrNothingWhenCancelled() {
        clearFileProviderRoots()
        val act = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        // CameraActivity starts the capture request during setup by itself. The test takes that
        // request and answers it.
        val shot = shadowOf(act).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.action)
        // RESULT_OK comes with null data, so the returned path cannot come from the answer's
        // Intent; it is the file the activity chose, ending in .jpg.
        shadowOf(act).receiveResult(shot.intent, Activity.RESULT_OK, null)
        assertTrue(act.isFinishing)
        assertTrue(shadowOf(act).resultIntent.getStringExtra("result")!!.endsWith(".jpg"))

        val cancelled = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        // On RESULT_CANCELED the activity still finishes, but it sets no result Intent at all.
        shadowOf(cancelled).receiveResult(shadowOf(cancelled).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertTrue(cancelled.isFinishing)
        assertNull(shadowOf(cancelled).resultIntent)
    }
}
