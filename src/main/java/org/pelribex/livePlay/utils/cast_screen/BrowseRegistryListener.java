/*
 * Passes the UPnP registry's device events on to a DeviceRegistry, wrapping each Device in a new
 * CastDevice.
 */
package org.pelribex.livePlay.utils.cast_screen;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.registry.DefaultRegistryListener;
import org.fourthline.cling.registry.Registry;
import org.pelribex.livePlay.utils.cast_screen.device.CastDevice;

/**
 * 设备发现监听: hands each device the UPnP registry gains or loses on to the DeviceRegistry.
 */
public class BrowseRegistryListener extends DefaultRegistryListener {
    private final DeviceRegistry deviceRegistry;

    public BrowseRegistryListener(DeviceRegistry deviceRegistry) {
        this.deviceRegistry = deviceRegistry;
    }

    @Override
    public void deviceAdded(Registry registry, Device device) {
        deviceRegistry.addDevice(new CastDevice(device));
    }

    @Override
    public void deviceRemoved(Registry registry, Device device) {
        // A fresh wrapper is enough to delete the entry, because CastDevice equality and hash come
        // from the wrapped Device, so it matches the one added earlier.
        deviceRegistry.deleteDevice(new CastDevice(device));
    }
}
