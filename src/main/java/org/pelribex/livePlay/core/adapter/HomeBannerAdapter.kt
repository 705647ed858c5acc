/*
 * Base for banner adapters that inflates layout_home_banner for every item and wraps it in
 * BaseAdapterHelper. Binding is left to subclasses.
 */
package org.pelribex.livePlay.core.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.youth.banner.adapter.BannerAdapter
import org.pelribex.livePlay.R

abstract class HomeBannerAdapter<T>(list: List<T>) : BannerAdapter<T, BaseAdapterHelper>(list) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BaseAdapterHelper {
        // A null parent throws here. attachToRoot is false because the banner attaches the view
        // itself.
        val view = LayoutInflater.from(parent!!.context).inflate(R.layout.layout_home_banner, parent, false)
        return BaseAdapterHelper(view)
    }
}
