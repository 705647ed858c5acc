/*
 * Launch screen that decides when to open MainStatusActivity. It reads the channel from manifest
 * metadata, sets the "app_hidden_version" preference after a version change, caches a device uuid
 * once and captures any push payload. For the "yyb" channel in hidden mode it first asks
 * MainPresenter for the server's app status. Both appStatus and error then continue to jumpAct. In
 * every other case it jumps at once. initData relies on initView having set channel and, for
 * "yyb", presenter.
 */
package org.pelribex.livePlay.module

import android.content.Intent
import android.os.Build
import android.text.TextUtils

import com.dradalix.baselibrary.comment.getMeteChannel
import com.dradalix.baselibrary.utils.AppTools
import com.dradalix.baselibrary.utils.MD5
import com.dradalix.baselibrary.utils.SPUtils
import com.dradalix.user.entity.AppStatus
import com.dradalix.user.entity.VersionData
import com.mob.pushsdk.MobPushUtils

import java.util.UUID

import org.pelribex.livePlay.base.BaseEmptyStatusActivity
import org.pelribex.livePlay.module.home.MainStatusActivity
import org.pelribex.livePlay.module.home.presenter.MainPresenter
import org.pelribex.livePlay.module.home.view.VersionCheckListener
import org.jetbrains.anko.startActivity

class SplashStatusActivity : BaseEmptyStatusActivity(), VersionCheckListener {
    /**
     * Stays null when parsing the push intent throws; it is passed on under the key "pushData".
     */
    private var pushData: String? = null
    private var channel: String = "gqj"
    /**
     * Only assigned for the "yyb" channel, and only read on that channel's branch; reading it
     * elsewhere would throw.
     */
    private lateinit var presenter: MainPresenter

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initView() {
        channel = getMeteChannel("UMENG_CHANNEL")
        if (channel == "yyb") {
            presenter = MainPresenter(this, this)
        }
    }

    override fun initEvent() {

    }

    /**
     * Example: a locally hidden app receiving ish=1 leaves hidden mode, while ish=0 always sets
     * hidden. Any other value leaves the flag unchanged.
     */
    override fun appStatus(data: AppStatus) {//通过服务器获取app信息
        try {
            val ish = SPUtils.getBoolean(this, "app_hidden_version", false)
            if (ish && data.ish == 1) {//app处于隐藏模式下
                SPUtils.setBoolean(this, "app_hidden_version", false)
            } else if (data.ish == 0) {//app是否被隐藏
                SPUtils.setBoolean(this, "app_hidden_version", true)
            }
        } catch (ext: Exception) {
        }
        jumpAct()
    }

    override fun versionData(data: VersionData) {

    }

    override fun initData() {
        val preVersion = SPUtils.getString(this, "preVersion", "")
        // A stored version that differs, including "" on first launch, is treated as a fresh
        // install and resets hidden mode by channel.
        if (AppTools.getVersion(this) != preVersion) {
            //当前版本和preVersion对不上，就认为是卸载安装 判断是否处于隐藏模式
            if ("yyb" == channel) {
                SPUtils.setBoolean(this, "app_hidden_version", true)
            } else {
                SPUtils.setBoolean(this, "app_hidden_version", false)
            }
        }
        // Stored after the check so a relaunch of the same version keeps the current flag.
        SPUtils.setString(this, "preVersion", AppTools.getVersion(this))
        //生成uuid
        val uuidCache = SPUtils.getString(this, "uuid_cache", null)
        // Generated only when nothing is cached, so the id persists across launches.
        if (TextUtils.isEmpty(uuidCache)) {
            SPUtils.setString(this, "uuid_cache", MD5.getMD5(UUID.randomUUID().toString() + Build.BRAND + Build.ID + Build.DEVICE, 32))
        }
        try {
            pushData = MobPushUtils.parseMainPluginPushIntent(intent).toString()
        } catch (e: Exception) {
            pushData = null
        }
        if ("yyb" == channel) {
            // Only this path waits for a server reply; appStatus or error finishes the launch.
            if (SPUtils.getBoolean(this, "app_hidden_version", false)) {//app处于隐藏模式下
                presenter.getAppStatus(AppTools.getVersion(this), channel)
            } else {
                jumpAct()
            }
        } else {
            jumpAct()
        }
    }

    private fun jumpAct() {
        // A non-root instance started by a launcher MAIN intent means the app is already running,
        // so it just closes and reveals the existing task.
        if (!isTaskRoot) {
            val intent = intent
            if (intent != null) {
                val action = intent.action
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                    finish()
                    return
                }
            }
        }
        startActivity<MainStatusActivity>("pushData" to pushData)
        finish()
    }

    /**
     * A failed status request still lets the user into the app.
     */
    override fun error() {
        jumpAct()
    }
}
