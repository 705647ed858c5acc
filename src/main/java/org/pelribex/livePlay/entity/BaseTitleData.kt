package org.pelribex.livePlay.entity

/**
 * Base of the rows that BaseDecorationAdapter shows: a title row or a content row.
 * The setter keeps the JVM name setIsTitle, so that a subclass with a String title
 * (LiveUser) has one setter per JSON key.
 */
open class BaseTitleData {
    @set:JvmName("setIsTitle")
    var isTitle = false
}
