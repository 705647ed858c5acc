package org.pelribex.livePlay.utils.cast_screen.device;

import org.fourthline.cling.model.meta.Device;

/**
 * 可投屏的设备: a renderer found on the network, shown in the device list by its name.
 */
public class CastDevice {
    private final Device device;

    public CastDevice(Device device) {
        this.device = device;
    }

    public Device getDevice() {
        return device;
    }

    public String getName() {
        return device.getDetails().getFriendlyName();
    }

    /**
     * Two entries are equal when they stand for the same device, so a device announced again
     * replaces its entry instead of adding one.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof CastDevice && ((CastDevice) obj).device.equals(device);
    }

    @Override
    public int hashCode() {
        return device.hashCode();
    }
}
