/*
 * Registers six activity screens of the "login" group, all from com.dradalix.user packages, into
 * the supplied path map. This group is listed by ARouter$$Root$$user, not by ARouter$$Root$$app.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dradalix.user.module.editInfo.CropActivity;
import com.dradalix.user.module.editInfo.EditInfoActivity;
import com.dradalix.user.module.login.LoginAct;
import com.dradalix.user.module.resetPwd.ResetPwdActivity;
import com.dradalix.user.module.sign.SignAct;
import com.dradalix.user.module.userInfo.UserInfoActivity;

import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A put with a key already present replaces its earlier RouteMeta, so each path must stay
    // unique within the map.
    atlas.put("/login/crop", RouteMeta.build(RouteType.ACTIVITY, CropActivity.class, "/login/crop", "login", null, -1, Integer.MIN_VALUE));
    // As with the other mixed-case keys, "/login/editInfo" is stored with the lowercased path
    // "/login/editinfo".
    atlas.put("/login/editInfo", RouteMeta.build(RouteType.ACTIVITY, EditInfoActivity.class, "/login/editinfo", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/info", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class, "/login/info", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/login", RouteMeta.build(RouteType.ACTIVITY, LoginAct.class, "/login/login", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/reset", RouteMeta.build(RouteType.ACTIVITY, ResetPwdActivity.class, "/login/reset", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/sign", RouteMeta.build(RouteType.ACTIVITY, SignAct.class, "/login/sign", "login", null, -1, Integer.MIN_VALUE));
  }
}
