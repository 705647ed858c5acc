package org.pelribex.livePlay.module.main.home.procotol

/**
 * A banner entry of HomeCacheData; nothing reads its fields.
 */
class HomeBannerBean
