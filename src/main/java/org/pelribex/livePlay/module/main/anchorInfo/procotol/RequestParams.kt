/*
 * Pairs a member id with an is_follow integer as request parameters.
 */
package org.pelribex.livePlay.module.main.anchorInfo.procotol

data class RequestParams(
    val member_id: Int,		//主播uid
    val is_follow: Int
)
