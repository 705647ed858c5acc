/*
 * An empty presenter for a plain BaseView, built through its @Inject constructor.
 */
package org.pelribex.livePlay.module.ballInfoChild.data.presenter

import com.dradalix.baselibrary.mvp.BasePresenter
import com.dradalix.baselibrary.mvp.BaseView
import javax.inject.Inject

class DataPresenter @Inject constructor() : BasePresenter<BaseView>() {



}
