/*
 * Adds the two activity routes of the "home" group to the map passed in, one per put call.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import org.pelribex.livePlay.module.main.moreAnchor.AnchorListActivity;
import org.pelribex.livePlay.module.score.league.LeagueActivity;

public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The null, -1 and Integer.MIN_VALUE arguments leave parameter types unset and give default
    // priority and extra flags, as in both entries here.
    atlas.put("/home/anchorList", RouteMeta.build(RouteType.ACTIVITY, AnchorListActivity.class, "/home/anchorlist", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/league", RouteMeta.build(RouteType.ACTIVITY, LeagueActivity.class, "/home/league", "home", null, -1, Integer.MIN_VALUE));
  }
}
