/* Stand-in for Cling (org.fourthline.cling), which no registry serves: told of the devices a registry gains or loses. */
package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.Device;

public class DefaultRegistryListener {
    public void deviceAdded(Registry registry, Device device) {
    }

    public void deviceRemoved(Registry registry, Device device) {
    }
}
