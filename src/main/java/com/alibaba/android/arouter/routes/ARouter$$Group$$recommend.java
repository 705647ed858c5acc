/*
 * Registers five activity screens of the "recommend" group into the supplied map, each path key
 * pointing at a RouteMeta that records the route type, target class, path and group name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import org.pelribex.livePlay.module.dayAnalyst.anchorList.AnchorAnalystListActivity;
import org.pelribex.livePlay.module.dayAnalyst.details.AnalystActivity;
import org.pelribex.livePlay.module.dayAnalyst.recordDetails.RecordListDetailsActivity;
import org.pelribex.livePlay.module.dayAnalyst.web.WebTitleActivity;
import org.pelribex.livePlay.module.webDetails.WebDetailsActivity;

public class ARouter$$Group$$recommend implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/recommend/analyst", RouteMeta.build(RouteType.ACTIVITY, AnalystActivity.class, "/recommend/analyst", "recommend", null, -1, Integer.MIN_VALUE));
    atlas.put("/recommend/anchor", RouteMeta.build(RouteType.ACTIVITY, AnchorAnalystListActivity.class, "/recommend/anchor", "recommend", null, -1, Integer.MIN_VALUE));
    // Key "/recommend/recordList" is stored with the path "/recommend/recordlist"; only the key
    // keeps the capital L, and a lookup by String needs that exact case.
    atlas.put("/recommend/recordList", RouteMeta.build(RouteType.ACTIVITY, RecordListDetailsActivity.class, "/recommend/recordlist", "recommend", null, -1, Integer.MIN_VALUE));
    // The "web" and "webDetails" routes are distinct keys going to different activities, so adding
    // one does not replace the other.
    atlas.put("/recommend/web", RouteMeta.build(RouteType.ACTIVITY, WebTitleActivity.class, "/recommend/web", "recommend", null, -1, Integer.MIN_VALUE));
    atlas.put("/recommend/webDetails", RouteMeta.build(RouteType.ACTIVITY, WebDetailsActivity.class, "/recommend/webdetails", "recommend", null, -1, Integer.MIN_VALUE));
  }
}
