/*
 * Registers the "user" group's two activity routes, listed in ARouter$$Root$$app under the name
 * "user".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import org.pelribex.livePlay.module.attention.AttentionActivity;
import org.pelribex.livePlay.module.attention.anchorLive.AnchorLiveListActivity;

public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Keys "/user/attentionLive" and "/user/attentions" differ after "attention", so each stays
    // its own entry; the first is stored with a lowercased path.
    atlas.put("/user/attentionLive", RouteMeta.build(RouteType.ACTIVITY, AnchorLiveListActivity.class, "/user/attentionlive", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/attentions", RouteMeta.build(RouteType.ACTIVITY, AttentionActivity.class, "/user/attentions", "user", null, -1, Integer.MIN_VALUE));
  }
}
