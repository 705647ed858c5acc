package org.pelribex.livePlay.utils.cast_screen;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.controlpoint.ControlPoint;

/**
 * DLNA 连接管理: the connection TvCastScreen binds MyUpnpService with. Once bound, the registry
 * listener is told of every renderer found and a search is started. The activity is the one
 * that binds the service.
 */
public class ManagerDLNA {
    private final BrowseRegistryListener registryListener;
    private ServiceConnection serviceConnection;
    private AndroidUpnpService upnpService;

    public ManagerDLNA(Activity activity, BrowseRegistryListener registryListener) {
        this.registryListener = registryListener;
    }

    public void initConnection() {
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                upnpService = (AndroidUpnpService) service;
                upnpService.getRegistry().addListener(registryListener);
                upnpService.getControlPoint().search();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                upnpService = null;
            }
        };
    }

    public ServiceConnection getServiceConnection() {
        return serviceConnection;
    }

    public AndroidUpnpService getUpnpService() {
        return upnpService;
    }

    public ControlPoint getControlPoint() {
        return upnpService == null ? null : upnpService.getControlPoint();
    }
}
