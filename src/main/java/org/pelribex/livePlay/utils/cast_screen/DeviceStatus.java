/*
 * Callback telling whether a request sent to a cast device succeeded or failed.
 */
package org.pelribex.livePlay.utils.cast_screen;

public interface DeviceStatus {

    void onSuccess();

    void onFailure();
}
