/*
 * Fetches version information for AboutActivity. It builds a signed URL, runs the request through
 * execute with the presenter's provider, and routes the result to the view's versionData or
 * showError.
 */
package com.dradalix.user.module.about.presenter

import com.dradalix.baselibrary.extention.execute
import com.dradalix.baselibrary.mvp.BasePresenter
import com.dradalix.baselibrary.net.procotol.BaseResp
import com.dradalix.baselibrary.rx.BaseObserver
import com.dradalix.baselibrary.utils.AppTools
import com.dradalix.baselibrary.utils.CalcSignUtils
import com.dradalix.user.entity.VersionData
import com.dradalix.user.module.about.model.AboutModel
import com.dradalix.user.module.about.view.AboutView
import javax.inject.Inject

class AboutPresenter @Inject constructor() : BasePresenter<AboutView>() {
    @Inject
    lateinit var model: AboutModel

    fun getVersion() {
        // The version parameter is appended right after whatever calcSign returns. For example,
        // version 1.2.0 gives a URL ending in "&version=1.2.0".
        execute(model.getVersion(
            CalcSignUtils.calcSign(context, "app/v2/version")
                    + "&version=" + AppTools.getVersion(context)
        ),object :BaseObserver<BaseResp<VersionData>>(){
            override fun onNext(t: BaseResp<VersionData>) {
                // This runs for every response, before the code is checked.
                view.showContent("")
                // Non-200 codes are reported through showError, so the activity still gets
                // the result.
                if (t.code == 200) {
                    view.versionData(t.getData())
                } else {
                    view.showError("")
                }
            }

            // Stream errors reach the view the same way as a non-200 code.
            override fun onError(e: Throwable) {
                view.showError("")
            }
        },provider)
    }
}
