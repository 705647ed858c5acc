/*
 * Pairs an immutable date string with a reassignable title, and equality compares both.
 */
package org.pelribex.livePlay.entity

data class ScheduleDateBean(
    val date: String,
    var title: String
)
