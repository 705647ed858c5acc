/*
 * Adds the "schedule" group's two activity routes, basket and foot, to the map handed in.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import org.pelribex.livePlay.module.score.basketMatch.BasketMatchActivity;
import org.pelribex.livePlay.module.score.matchSchedule.MatchScheduleActivity;

public class ARouter$$Group$$schedule implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Group name "schedule" in each entry matches both the path's first segment and the key
    // ARouter$$Root$$app uses to list this class.
    atlas.put("/schedule/basket", RouteMeta.build(RouteType.ACTIVITY, BasketMatchActivity.class, "/schedule/basket", "schedule", null, -1, Integer.MIN_VALUE));
    atlas.put("/schedule/foot", RouteMeta.build(RouteType.ACTIVITY, MatchScheduleActivity.class, "/schedule/foot", "schedule", null, -1, Integer.MIN_VALUE));
  }
}
