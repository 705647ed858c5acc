/*
 * Contract through which cast devices are added to and removed from a registry.
 */
package org.pelribex.livePlay.utils.cast_screen;

import org.pelribex.livePlay.utils.cast_screen.device.CastDevice;

/**
 * 设备注册逻辑
 */
public interface DeviceRegistry {

    void addDevice(CastDevice device);

    void deleteDevice(CastDevice device);
}
