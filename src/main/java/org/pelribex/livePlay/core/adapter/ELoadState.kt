package org.pelribex.livePlay.core.adapter

/**
 * 描述 加载状态
 *
 */
enum class ELoadState {

    /**
     * 可以加载
     */
    READY,

    /**
     * 加载中
     */
    LOADING,

    /**
     * 加载到基本条件页数的最后页,无数据
     */
    EMPTY,

    /**
     * 不做任何操作占位用
     */
    GONE,

    /**
     * 第一次进入数据为空
     */
    NULLDATA,
}
