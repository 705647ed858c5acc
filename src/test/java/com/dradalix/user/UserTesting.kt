package com.dradalix.user

import androidx.core.content.FileProvider
import com.dradalix.baselibrary.net.HttpServer
import com.dradalix.baselibrary.utils.PreferenceTools
import com.dradalix.baselibrary.utils.SPUtils
import com.dradalix.user.module.login.procotol.RequestLogin
import com.dradalix.user.protocol.LoginBean
import com.dradalix.user.server.LoginServer
import org.robolectric.RuntimeEnvironment

/** Logs in through the app's LoginServer and keeps the session as the login screens do (token, user id, user info). */
fun loginAs(mobile: String, password: String = "123456"): LoginBean {
    val bean = HttpServer.getInstance().getApiServer(LoginServer::class.java)
        .login("app/v2/login", "", RequestLogin(mobile, password)).blockingFirst().data
    val app = RuntimeEnvironment.getApplication()
    SPUtils.setString(app, "userToken", bean.token)
    SPUtils.setString(app, "userId", bean.member_id.toString())
    PreferenceTools.saveObj(app, "userInfo", bean)
    return bean
}

/**
 * FileProvider keeps its roots in a static cache for the process; each Robolectric test has new folders, so a test
 * that shares a file through it starts from an empty cache.
 */
fun clearFileProviderRoots() {
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
}
