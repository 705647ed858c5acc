/*
 * Adds one route, "/sign/signSuccess" to SignSuccessActivity, under the "sign" group; the key
 * keeps its capital S while the stored path is lowercased.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dradalix.user.module.successBack.SignSuccessActivity;

import java.util.Map;

public class ARouter$$Group$$sign implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/sign/signSuccess", RouteMeta.build(RouteType.ACTIVITY, SignSuccessActivity.class, "/sign/signsuccess", "sign", null, -1, Integer.MIN_VALUE));
  }
}
