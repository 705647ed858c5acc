/* Stand-in for Cling (org.fourthline.cling), which no registry serves: a UPnP device and its services. */
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.ServiceType;

public class Device {
    private final DeviceDetails details;
    private final Service[] services;

    public Device(DeviceDetails details, Service... services) {
        this.details = details;
        this.services = services;
    }

    public DeviceDetails getDetails() {
        return details;
    }

    /** The device's service of that type, or null. */
    public Service findService(ServiceType serviceType) {
        for (Service service : services) {
            if (service.getServiceType().equals(serviceType)) {
                return service;
            }
        }
        return null;
    }
}
