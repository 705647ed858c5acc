package org.pelribex.livePlay.event

/**
 * 网络发生变化发出的事件
 */
class NetStatusEvent
