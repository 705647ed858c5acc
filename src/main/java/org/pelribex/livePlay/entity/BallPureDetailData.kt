/*
 * Wraps a single nullable LiveUser detail, null until assigned.
 */
package org.pelribex.livePlay.entity

class BallPureDetailData {
    var detail: LiveUser? = null
}
