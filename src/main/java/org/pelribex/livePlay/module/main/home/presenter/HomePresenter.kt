/*
 * Fetches home screen data for a HomeView and routes the result to it. Each method signs its own
 * endpoint path with calcSign, passes it to HomeModel.getHomeData, and runs the Observable through
 * execute with the presenter's provider. A response with code 200 hands its data to view.homeData,
 * any other code shows its msg, and a transport failure is turned into a message by
 * NetError.parseError. serverMode is field-injected, so it must be set before either method is
 * called.
 */
package org.pelribex.livePlay.module.main.home.presenter

import com.dradalix.baselibrary.extention.execute
import com.dradalix.baselibrary.mvp.BasePresenter
import com.dradalix.baselibrary.net.NetError
import com.dradalix.baselibrary.net.procotol.BaseResp
import com.dradalix.baselibrary.rx.BaseObserver
import com.dradalix.baselibrary.utils.LogUtils
import javax.inject.Inject
import org.pelribex.livePlay.module.main.home.model.HomeModel
import org.pelribex.livePlay.module.main.home.procotol.HomeData
import org.pelribex.livePlay.module.main.home.view.HomeView

class HomePresenter @Inject constructor() : BasePresenter<HomeView>() {
    @Inject
    lateinit var serverMode: HomeModel
    fun getHome() {
        execute(
            serverMode.getHomeData(calcSign("app/v2/index")),
            object : BaseObserver<BaseResp<HomeData>>() {
                override fun onNext(t: BaseResp<HomeData>) {
                    // Only code 200 counts as success, and every other code, even a 2xx one, goes
                    // to showError.
                    if (t.code == 200) {
                        view.homeData(t.data)
                    } else {
                        view.showError(t.msg)
                    }

                }

                override fun onError(e: Throwable) {
                    view.showError(NetError.parseError(e))

                }

            },
            provider
        )
    }

    /**
     * Differs from getHome only in the signed path and the extra logging.
     */
    fun getCheckData() {
        execute(
            serverMode.getHomeData(calcSign("app/v2/index_and")),
            object : BaseObserver<BaseResp<HomeData>>() {
                override fun onNext(t: BaseResp<HomeData>) {
                    if (t.code == 200) {
                        view.homeData(t.data)
                    } else {
                        view.showError(t.msg)
                    }
                    // Runs after both branches, so msg is logged for success and failure alike.
                    LogUtils.d("Mozator", t.msg)
                }

                override fun onError(e: Throwable) {
                    view.showError(NetError.parseError(e))
                    // Besides showing the parsed error, prints the raw stack trace and logs a
                    // fixed message.
                    e.printStackTrace()
                    LogUtils.d("Mozator", "网络请求错误")

                }

            },
            provider
        )
    }
}
