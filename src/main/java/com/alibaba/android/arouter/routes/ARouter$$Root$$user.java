package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Lists the three groups whose screens come from com.dradalix.user packages. None of these names
 * appears in the app root table.
 */
public class ARouter$$Root$$user implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("set", ARouter$$Group$$set.class);
    routes.put("sign", ARouter$$Group$$sign.class);
  }
}
