/*
 * Maps six group names to the classes whose loadInto fills those groups' routes; login, set and
 * sign are listed by ARouter$$Root$$user instead.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Each name equals the group string used inside that class's entries.
    routes.put("ball", ARouter$$Group$$ball.class);
    routes.put("home", ARouter$$Group$$home.class);
    routes.put("other", ARouter$$Group$$other.class);
    routes.put("recommend", ARouter$$Group$$recommend.class);
    routes.put("schedule", ARouter$$Group$$schedule.class);
    routes.put("user", ARouter$$Group$$user.class);
  }
}
