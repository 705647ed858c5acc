/*
 * Starts the main screen under Robolectric against the test backend and checks its tabs, login
 * restore, version update, privacy dialog, network banner, pushes opened from the launcher and the
 * handling of a refused token. start writes the privacy flag before building the activity, since
 * the screen reads it as it is created. Users are saved through loginAs before start, so the
 * screen finds them as an earlier session would leave them.
 */
package org.pelribex.livePlay.module.home

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.dradalix.baselibrary.utils.PreferenceTools
import com.dradalix.baselibrary.utils.SPUtils
import com.dradalix.user.dialog.DialogUpdate
import com.dradalix.user.loginAs
import com.dradalix.user.protocol.LoginBean
import com.mob.pushsdk.MobPushNotifyMessage
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.StatusCode
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.pelribex.livePlay.R
import org.pelribex.livePlay.dialog.DialogPrivacy
import org.pelribex.livePlay.module.SplashStatusActivity
import org.pelribex.livePlay.module.ballInfo.BallInfoActivity
import org.pelribex.livePlay.testing.Backend
import org.pelribex.livePlay.testing.nextScreen
import org.pelribex.livePlay.testing.screenTexts
import org.pelribex.livePlay.testing.waitFor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo

/** The main screen (job 3): tabs, version check and download, privacy, push tags, NIM, network banner, pushes, 401. */
@RunWith(RobolectricTestRunner::class)
class MainStatusActivityTest {
    @get:Rule
    val backend = Backend()

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Privacy defaults to accepted so that tests about other things start without the dialog.
     */
    private fun start(intent: Intent = Intent(app, MainStatusActivity::class.java), privacyAccepted: Boolean = true): MainStatusActivity {
        SPUtils.setBoolean(app, "privacy_status", privacyAccepted)
        return Robolectric.buildActivity(MainStatusActivity::class.java, intent).setup().get()
    }

    @Test
    fun eachTabShowsTheServersData() {
        loginAs("13800000000")
        val main = start()
        // A basketball team from the first screen's data marks the home data as loaded before tabs
        // are switched.
        waitFor { screenTexts(main).contains("湖人") }
        // Each tab is paired with a text from that tab's data, waited for after its click.
        for ((tab, text) in listOf(R.id.tab_01 to "精彩赛事", R.id.tab_02 to "曼城", R.id.tab_04 to "山东泰山",
                R.id.tab_06 to "湖人勇士第三节战况胶着", R.id.tab_05 to "球迷小李")) {
            main.findViewById<View>(tab).performClick()
            waitFor { screenTexts(main).contains(text) }
        }
    }

    @Test
    fun aSavedUserIsLoggedIntoNimAndPushTagsFollowTheAnchorsWithPushOn() {
        val user = loginAs("13800000000")
        start()
        // The saved user is logged into NIM as the screen starts.
        waitFor { NIMClient.getStatus() == StatusCode.LOGINED }
        val tags = { app.getSharedPreferences("mobpush", Context.MODE_PRIVATE).getStringSet("tags", null) }
        // Tags are "zb-" plus the member id of each anchor the backend gives this user with push
        // on, here 9001 and 9003.
        waitFor { tags() == setOf("zb-9001", "zb-9003") }
        // The cache holds the same ids comma separated; they are sorted before comparing since
        // their order is not fixed here.
        assertEquals("9001,9003", SPUtils.getString(app, "cache_mob_list", null)!!.split(",").sorted().joinToString(","))
        assertEquals(user.member_id, PreferenceTools.getObj(app, "userInfo", LoginBean::class.java)!!.member_id)
    }

    @Test
    fun anOlderAppOffersTheUpdateAndDownloadsItFromTheServer() {
        // 64 KiB of counting bytes, published as the package of version 1.0.0.
        publish("livePlay-1.0.0.apk", ByteArray(64 * 1024) { it.toByte() })
        // An installed version below 1.0.0 makes the version check offer the update.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "0.9.0"
        val main = start()
        waitFor { ShadowDialog.getLatestDialog() is DialogUpdate }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("V1.0.0", dialog.findViewById<TextView>(R.id.tvVersion).text.toString())
        val button = dialog.findViewById<TextView>(R.id.btnDown)
        button.performClick()
        // The button reads 100% with the install prompt once the whole file has downloaded.
        waitFor { button.text.toString() == "100% 去安装" }
        button.performClick()
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        // The install click opens the settings screen for allowing unknown sources rather than an
        // installer.
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(main).nextStartedActivity.action)
    }

    @Test
    fun thePrivacyDialogShowsUntilAccepted() {
        start(privacyAccepted = false)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is DialogPrivacy && dialog.isShowing)
        dialog.findViewById<View>(R.id.tvAgree).performClick()
        assertFalse(dialog.isShowing)
        assertTrue(SPUtils.getBoolean(app, "privacy_status", false))
        // Clears the recorded dialogs, so the null below means the second start showed none.
        ShadowDialog.reset()
        // Built without start, so the flag stays as the accept click saved it.
        Robolectric.buildActivity(MainStatusActivity::class.java).setup()
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun theNetworkBannerShowsWhileOffline() {
        val main = start()
        val banner = main.findViewById<View>(R.id.tvNetError)
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // No active network plus the connectivity broadcast makes the screen check again, and the
        // banner shows.
        connectivity.setActiveNetworkInfo(null)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        waitFor { banner.visibility == View.VISIBLE }
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        waitFor { banner.visibility == View.GONE }
    }

    @Test
    fun anOpenedPushGoesThroughTheLauncherToTheMatchPage() {
        val push = MobPushNotifyMessage().apply {
            // The extras are strings; the match page is expected to get id as a Long and memberId
            // as an Int.
            extrasMap = hashMapOf("tournament_id" to "1001", "tournament_type" to "1", "member_id" to "9001")
        }
        // The push rides on the launcher's intent under "msg", as the splash screen receives it.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.putExtra("msg", push)
        val splash = Robolectric.buildActivity(SplashStatusActivity::class.java, launch).setup().get()
        waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        // The intent the splash forwarded starts the main screen, which then opens the match page.
        start(shadowOf(splash).nextStartedActivity)
        val match = nextScreen()
        assertEquals(BallInfoActivity::class.java.name, match.component!!.className)
        assertEquals(1001L, match.getLongExtra("id", 0))
        assertEquals(9001, match.getIntExtra("memberId", 0))
    }

    @Test
    fun aTokenTheServerRefusesLogsTheUserOut() {
        val user = loginAs("13800000000")
        // Appending a character keeps the saved user but makes the token one the server refuses.
        SPUtils.setString(app, "userToken", user.token + "0")
        start()
        // Logging out empties both saved strings and removes the saved user object.
        waitFor { SPUtils.getString(app, "userToken", null) == "" }
        assertEquals("", SPUtils.getString(app, "userId", null))
        assertNull(PreferenceTools.getObj(app, "userInfo", LoginBean::class.java))
    }

    /** Puts a file on the server as the app's QiNiu uploads do (a user's upload token, then the form post). */
    private fun publish(key: String, bytes: ByteArray) {
        // A separate account asks for the upload token.
        val user = loginAs("13900000001")
        val http = OkHttpClient()
        val reply = http.newCall(Request.Builder().url(backend.server.url() + "app/v2/qiniu/token").header("token", user.token!!).build())
            .execute().use { JSONObject(it.body!!.string()) }
        val form = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("token", reply.getString("data"))
            .addFormDataPart("key", key).addFormDataPart("file", key, bytes.toRequestBody()).build()
        // The form goes to the server's root address, which stores the file under the given key.
        http.newCall(Request.Builder().url(backend.server.url()).post(form).build()).execute().close()
        // Empties the token so the main screen does not start with the uploader's token.
        SPUtils.setString(app, "userToken", "")
    }
}
