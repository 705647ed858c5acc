/*
 * Holds a nullable mutable list of NewsBean and an integer next value.
 */
package org.pelribex.livePlay.entity

class NewsData {
    var list: MutableList<NewsBean>? =null
    var next = 0
}
