/*
 * Registers four activity screens of the "set" group from com.dradalix.user packages; like login
 * and sign, this group is listed in ARouter$$Root$$user.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dradalix.user.module.about.AboutActivity;
import com.dradalix.user.module.editInfo.CameraActivity;
import com.dradalix.user.module.notify.NotifyActivity;
import com.dradalix.user.module.set.SettingActivity;

import java.util.Map;

public class ARouter$$Group$$set implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/set/about", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/set/about", "set", null, -1, Integer.MIN_VALUE));
    // The camera route sits in this group although CameraActivity is imported from the editInfo
    // package; the group string passed here decides membership, not the class's package.
    atlas.put("/set/camera", RouteMeta.build(RouteType.ACTIVITY, CameraActivity.class, "/set/camera", "set", null, -1, Integer.MIN_VALUE));
    atlas.put("/set/notice", RouteMeta.build(RouteType.ACTIVITY, NotifyActivity.class, "/set/notice", "set", null, -1, Integer.MIN_VALUE));
    atlas.put("/set/set", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/set/set", "set", null, -1, Integer.MIN_VALUE));
  }
}
