/*
 * Application startup that sets up networking, routing, instant messaging, the X5 web core, push,
 * analytics, crash reporting and lifecycle tracking, all in one onCreate. The route tables are
 * registered before ARouter.init, and the process-name check decides whether crash reports are
 * uploaded from this process.
 */
package org.pelribex.livePlay.core

import android.content.Context
import android.os.Process
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.dradalix.baselibrary.base.BaseApp
import com.dradalix.baselibrary.net.HttpServer
import com.dradalix.baselibrary.utils.LogUtils
import com.dradalix.baselibrary.utils.SPUtils
import com.mob.MobSDK
import com.mob.pushsdk.MobPush
import com.mob.pushsdk.MobPushCallback
import com.mob.pushsdk.MobPushCustomMessage
import com.mob.pushsdk.MobPushNotifyMessage
import com.mob.pushsdk.MobPushReceiver
import com.netease.nimlib.sdk.NIMClient
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsListener
import com.umeng.commonsdk.UMConfigure
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import org.pelribex.livePlay.utils.AppLifecycle

class App : BaseApp() {

    override fun onCreate() {
        super.onCreate()
        // HTTP setup runs first, ahead of the SDKs that follow.
        HttpServer.init(applicationContext)
        // ARouter's build plugin would register the committed route tables (and ARouter's own) here; this build has
        // none, and ARouter's scan of the APK's dex finds nothing under Robolectric. A table it can't load is logged.
        ARouter.logger = com.alibaba.android.arouter.utils.DefaultLogger()
        // Each of the four short names gets the ARouter routes prefix. For example, "Root$$app"
        // becomes com.alibaba.android.arouter.routes.ARouter$$Root$$app. The name is then passed
        // to LogisticsCenter.register through reflection. Setting isAccessible lets the declared
        // method be called even if it is not public, and invoking it with a null receiver means it
        // is static.
        for (table in arrayOf("Root\$\$app", "Root\$\$user", "Root\$\$arouterapi", "Providers\$\$arouterapi"))
            com.alibaba.android.arouter.core.LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
                .apply { isAccessible = true }.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$$table")
        // ARouter.init runs after the registration loop, so the tables registered above are
        // already known when ARouter initializes.
        ARouter.init(this)

        NIMClient.init(this, null, null)

        QbSdk.initX5Environment(applicationContext, object : QbSdk.PreInitCallback {
            override fun onCoreInitFinished() {

            }

            override fun onViewInitFinished(p0: Boolean) {

            }
        })

        QbSdk.setTbsListener(object : TbsListener {
            override fun onDownloadFinish(p0: Int) {

            }

            override fun onInstallFinish(p0: Int) {
            }

            /**
             * 下载进度监听
             */
            override fun onDownloadProgress(p0: Int) {
            }
        })
        MobSDK.init(applicationContext)
        // The registration id arrives asynchronously and is only logged here. It is not stored.
        MobPush.getRegistrationId(object : MobPushCallback<String> {
            override fun onCallback(reId: String?) {
                LogUtils.d("Mozator", "reId:  $reId")
            }
        })
        // The shared deviceId is filled from the cached "uuid_cache" preference, so it holds
        // whatever an earlier run saved.
        com.dradalix.baselibrary.comment.deviceId = SPUtils.getString(this, "uuid_cache", "")
        UMConfigure.init(applicationContext, UMConfigure.DEVICE_TYPE_PHONE, "");
        // Any exception from lifecycle registration or Bugly setup is swallowed, so the push
        // receiver registration below still runs.
        try {

            registerActivityLifecycleCallbacks(AppLifecycle.appLifecycle)
            val context = applicationContext
            val packageName = context.packageName
            // The name comes from /proc for the current pid, or is null when that file can't be
            // read.
            val processName = getProcessName(Process.myPid())

            val strategy = CrashReport.UserStrategy(context)
            // Uploads happen only in the main process. An unknown name counts as main, and a name
            // with a ":remote" suffix differs from the package name, so that process does not
            // upload.
            strategy.isUploadProcess = processName == null || processName == packageName

            // 初始化Bugly
            CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy)
        } catch (e: Exception) {
        }
        MobPush.addPushReceiver(object : MobPushReceiver {
            override fun onCustomMessageReceive(
                context: Context?,
                message: MobPushCustomMessage?
            ) {
            }

            override fun onNotifyMessageReceive(context: Context?, message: MobPushNotifyMessage?) {
            }

            override fun onNotifyMessageOpenedReceive(
                context: Context?,
                message: MobPushNotifyMessage?
            ) {
            }

            override fun onTagsCallback(
                context: Context?,
                tags: Array<out String>?,
                operation: Int,
                errorCode: Int
            ) {
            }

            override fun onAliasCallback(
                context: Context?,
                alias: String?,
                operation: Int,
                errorCode: Int
            ) {
            }

        })
    }

    /**
     * Reads the first line of /proc/<pid>/cmdline and trims it when it is non-empty. Any Throwable
     * is printed and turned into a null result, and the reader is closed in finally on both paths.
     */
    private fun getProcessName(pid: Int): String? {
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(FileReader("/proc/$pid/cmdline"))
            var processName = reader.readLine()
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim()
            }
            return processName
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        } finally {
            try {
                if (reader != null) {
                    reader.close()
                }
            } catch (exception: IOException) {
                exception.printStackTrace()
            }

        }
        return null
    }
}
