/* Stand-in for Cling (org.fourthline.cling), which no registry serves: the control point. Its search finds the one
   renderer, a MediaRenderer on this machine that lives as long as the app process; actions run on the main thread,
   later, as Cling runs them off the caller's thread. */
package org.fourthline.cling.controlpoint;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.DeviceDetails;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.UDAServiceType;
import org.fourthline.cling.registry.Registry;

public class ControlPoint {
    private static final Device RENDERER = new Device(new DeviceDetails(Build.MODEL + " (this machine)"),
            new Service(new UDAServiceType("AVTransport")));
    private final Registry registry;

    public ControlPoint(Registry registry) {
        this.registry = registry;
    }

    public void search() {
        registry.addDevice(RENDERER);
    }

    public void execute(ActionCallback callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
