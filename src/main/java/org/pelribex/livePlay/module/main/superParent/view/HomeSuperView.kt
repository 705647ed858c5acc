/*
 * Callback through which the home presenter hands over the category list, which may be null.
 */
package org.pelribex.livePlay.module.main.superParent.view

import com.dradalix.baselibrary.mvp.BaseView
import org.pelribex.livePlay.entity.HomeCatsBean

interface HomeSuperView: BaseView {
    fun  list(list: List<HomeCatsBean>?)
}
