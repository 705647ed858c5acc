/*
 * Groups a list of HomeBannerBean entries with a list of HomeAnchorBean entries so both travel as
 * one value.
 */
package org.pelribex.livePlay.entity;

import com.dradalix.user.entity.HomeAnchorBean;

import java.util.List;

import org.pelribex.livePlay.module.main.home.procotol.HomeBannerBean;

public class HomeCacheData {
    private List<HomeBannerBean> banner;
    private List<HomeAnchorBean> hot_anchor;

    /**
     * Leaves both lists null until they are set.
     */
    public HomeCacheData() {
    }

    /**
     * Stores the caller's list references directly, so later changes to those lists show through
     * the getters.
     */
    public HomeCacheData(List<HomeBannerBean> banner, List<HomeAnchorBean> hot_anchor) {
        this.banner = banner;
        this.hot_anchor = hot_anchor;
    }

    public List<HomeBannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<HomeBannerBean> banner) {
        this.banner = banner;
    }

    public List<HomeAnchorBean> getHot_anchor() {
        return hot_anchor;
    }

    public void setHot_anchor(List<HomeAnchorBean> hot_anchor) {
        this.hot_anchor = hot_anchor;
    }
}
