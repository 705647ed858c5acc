/*
 * Pairs a nullable recommendation entry with a nullable ad string.
 */
package org.pelribex.livePlay.entity

class BallAdData {
    var data: BallAdBean? = null
    var ad: String? = null
}
