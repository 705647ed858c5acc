/*
 * Pairs a mutable CompanyBean list with a read-only BallOddSData list, both nullable.
 */
package org.pelribex.livePlay.entity

class OddsDetailsData {
    var company: MutableList<CompanyBean>? = null
    var data: List<BallOddSData>? = null
}
