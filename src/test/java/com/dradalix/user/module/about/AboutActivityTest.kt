/*
 * Robolectric tests of AboutActivity's version check, with the Backend rule in place for each
 * test. Both tests click the check button and use waitFor, because the result appears only after
 * the check completes.
 */
package com.dradalix.user.module.about

import android.view.View
import android.widget.TextView
import com.dradalix.user.R
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun versionCheckOffersTheServersNewerVersion() {
        val app = RuntimeEnvironment.getApplication()
        // This is set before the activity is built, so the screen reads 0.9.0 as the installed
        // version.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "0.9.0"
        val act = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals("LivePlay v0.9.0", act.findViewById<TextView>(R.id.tvInfo).text)
        act.findViewById<TextView>(R.id.tvCheckVersion).performClick()
        // The dialog appears only after the check completes, so the test polls until it is
        // showing.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("V1.0.0", dialog.findViewById<TextView>(R.id.tvVersion).text)
        // The dismiss icon stays hidden for this offered version.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.ivDismiss).visibility)
        dialog.findViewById<TextView>(R.id.btnDown).performClick()
        // The 下载中... toast is asserted right after the click, with no waiting.
        assertEquals("下载中...", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun sameVersionIsReportedCurrent() {
        // The installed version is left unchanged here, so the check is expected to report it as
        // current with the 已是最新版本 toast.
        val act = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        act.findViewById<TextView>(R.id.tvCheckVersion).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "已是最新版本" }
    }
}
