/*
 * Holds a tab's title and its selected and unselected icon ids, fixed at construction, and returns
 * them unchanged.
 */
package org.pelribex.livePlay.entity

import com.flyco.tablayout.listener.CustomTabEntity

/**
 * A CommonTabLayout tab: title and icons.
 */
class CommonTabEntity(private val title: String, private val selectedIcon: Int, private val unSelectedIcon: Int) : CustomTabEntity {
    override fun getTabTitle(): String = title

    override fun getTabSelectedIcon(): Int = selectedIcon

    override fun getTabUnselectedIcon(): Int = unSelectedIcon
}
