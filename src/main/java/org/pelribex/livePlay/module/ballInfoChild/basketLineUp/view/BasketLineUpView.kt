/*
 * Lineup view contract that adds showData, which may receive null lineup data, to BaseView.
 */
package org.pelribex.livePlay.module.ballInfoChild.basketLineUp.view

import com.dradalix.baselibrary.mvp.BaseView
import org.pelribex.livePlay.entity.BasketLineUpData

interface BasketLineUpView: BaseView {
    fun showData(data: BasketLineUpData?)
}
