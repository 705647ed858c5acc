/* Stand-in for Cling (org.fourthline.cling), which no registry serves: the devices found so far and the listeners told,
   on the main thread, of each new one. */
package org.fourthline.cling.registry;

import android.os.Handler;
import android.os.Looper;

import org.fourthline.cling.model.meta.Device;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Registry {
    private final List<Device> devices = new ArrayList<>();
    private final List<DefaultRegistryListener> listeners = new ArrayList<>();

    public synchronized void addListener(DefaultRegistryListener listener) {
        listeners.add(listener);
    }

    public synchronized void removeListener(DefaultRegistryListener listener) {
        listeners.remove(listener);
    }

    public synchronized Collection<Device> getDevices() {
        return new ArrayList<>(devices);
    }

    /** A device a search found; one already known is not added again. */
    public synchronized void addDevice(final Device device) {
        if (devices.contains(device)) {
            return;
        }
        devices.add(device);
        for (final DefaultRegistryListener listener : listeners) {
            new Handler(Looper.getMainLooper()).post(() -> listener.deviceAdded(this, device));
        }
    }
}
