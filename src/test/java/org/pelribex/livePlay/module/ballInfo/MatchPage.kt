package org.pelribex.livePlay.module.ballInfo

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dradalix.baselibrary.utils.PreferenceTools
import com.dradalix.baselibrary.utils.SPUtils
import com.dradalix.user.protocol.LoginBean
import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.pelribex.livePlay.R
import org.pelribex.livePlay.entity.LiveUser
import org.pelribex.livePlay.testing.Backend
import org.pelribex.livePlay.testing.waitFor
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** Test helpers for the match page: the server's API, a logged-in user, the page opened as its route opens it. */
private val http = OkHttpClient()

fun Backend.api(path: String, json: String? = null, token: String? = null): JsonObject {
    val request = Request.Builder().url(server.url() + path)
    token?.let { request.header("token", it) }
    json?.let { request.post(it.toRequestBody("application/json".toMediaType())) }
    http.newCall(request.build()).execute().use { return Gson().fromJson(it.body!!.string(), JsonObject::class.java) }
}

/** A live room as the home and recommend tabs hand it to the match page. */
fun Backend.liveRoom(tvId: Int): LiveUser = api("app/v2/live_lists/99?page=1").getAsJsonObject("data").getAsJsonArray("list")
    .map { Gson().fromJson(it, LiveUser::class.java) }.first { it.tv_id == tvId }

/** Logs in on the server and keeps the user as the login screen does. */
fun Backend.login(mobile: String): LoginBean {
    val user = Gson().fromJson(api("app/v2/login", """{"mobile":"$mobile","password":"123456"}""").get("data"), LoginBean::class.java)
    val context = RuntimeEnvironment.getApplication()
    PreferenceTools.saveObj(context, "userInfo", user)
    SPUtils.setString(context, "userToken", user.token)
    SPUtils.setString(context, "userId", user.member_id.toString())
    return user
}

/** Opens the match page with the extras of its route ("/ball/ballInfo"). */
fun openMatch(id: Long, type: Int, user: LiveUser? = null): BallInfoActivity {
    val intent = Intent(RuntimeEnvironment.getApplication(), BallInfoActivity::class.java).putExtra("id", id).putExtra("type", type)
    user?.let { intent.putExtra("url", it.url).putExtra("roomId", it.roomid).putExtra("user", it) }
    return Robolectric.buildActivity(BallInfoActivity::class.java, intent).setup().get()
}

/**
 * Shows the page's tab with that title, as a finished swipe leaves the pager (far pages dropped at once; no frames are
 * drawn here, so a smooth scroll would never end), and gives its fragment once its view is made.
 */
fun BallInfoActivity.showTab(title: String): Fragment {
    val pager = findViewById<ViewPager>(R.id.viewPager)
    val index = (0 until pager.adapter!!.count).first { pager.adapter!!.getPageTitle(it) == title }
    pager.setCurrentItem(index, false)
    waitFor { supportFragmentManager.findFragmentByTag("android:switcher:${pager.id}:$index")?.view != null }
    return supportFragmentManager.findFragmentByTag("android:switcher:${pager.id}:$index")!!
}

fun title(view: View): String = ((view as ViewGroup).getChildAt(0) as TextView).text.toString()

/** Lays a list out at phone size and gives its rows. */
fun RecyclerView.rows(): List<View> {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 6000)
    return (0 until childCount).map { getChildAt(it) }
}

fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()
