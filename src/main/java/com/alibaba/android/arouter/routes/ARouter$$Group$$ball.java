/*
 * Fills the route map given to loadInto with three activity screens of the "ball" group, each
 * keyed by its path and built as an ACTIVITY RouteMeta pointing at the target class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import org.pelribex.livePlay.module.ballInfo.BallInfoActivity;
import org.pelribex.livePlay.module.ballInfoChild.oddsDetails.OddsDetailsActivity;
import org.pelribex.livePlay.module.videoReplay.VideoReplayActivity;

public class ARouter$$Group$$ball implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps "ballInfo" in mixed case while the path stored in the entry is lowercased;
    // String keys match case exactly.
    atlas.put("/ball/ballInfo", RouteMeta.build(RouteType.ACTIVITY, BallInfoActivity.class, "/ball/ballinfo", "ball", null, -1, Integer.MIN_VALUE));
    atlas.put("/ball/oddsDetails", RouteMeta.build(RouteType.ACTIVITY, OddsDetailsActivity.class, "/ball/oddsdetails", "ball", null, -1, Integer.MIN_VALUE));
    atlas.put("/ball/replay", RouteMeta.build(RouteType.ACTIVITY, VideoReplayActivity.class, "/ball/replay", "ball", null, -1, Integer.MIN_VALUE));
  }
}
