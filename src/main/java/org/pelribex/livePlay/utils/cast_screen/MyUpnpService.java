package org.pelribex.livePlay.utils.cast_screen;

import org.fourthline.cling.android.AndroidUpnpServiceImpl;

/**
 * 投屏服务: the UPnP service TvCastScreen binds to search renderers and control them.
 */
public class MyUpnpService extends AndroidUpnpServiceImpl {
}
