/*
 * Open OnTabSelectListener with empty bodies, so subclasses override only the tab callbacks they
 * need.
 */
package org.pelribex.livePlay.impl

import com.flyco.tablayout.listener.OnTabSelectListener

open class OnTabListenAdapter : OnTabSelectListener {
    override fun onTabReselect(position: Int) {
    }

    override fun onTabSelect(position: Int) {
    }

}
