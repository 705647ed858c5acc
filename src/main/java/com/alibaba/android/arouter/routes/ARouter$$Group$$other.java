/*
 * Adds the single "other" group route, mapping "/other/web" to WebActivity as an ACTIVITY entry;
 * its key and stored path are identical, since both are already lowercase.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import org.pelribex.livePlay.module.other.WebActivity;

public class ARouter$$Group$$other implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/other/web", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/other/web", "other", null, -1, Integer.MIN_VALUE));
  }
}
