/*
 * View callback that HomePresenter calls with the data of a response whose code is 200.
 */
package org.pelribex.livePlay.module.main.home.view

import com.dradalix.baselibrary.mvp.BaseView
import org.pelribex.livePlay.module.main.home.procotol.HomeData

interface HomeView : BaseView {
    fun homeData(data: HomeData)
}
