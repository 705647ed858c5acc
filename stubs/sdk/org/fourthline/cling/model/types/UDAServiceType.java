/* Stand-in for Cling (org.fourthline.cling), which no registry serves: a service type of the UPnP Device Architecture
   (namespace schemas-upnp-org), version 1. */
package org.fourthline.cling.model.types;

public class UDAServiceType extends ServiceType {
    public UDAServiceType(String type) {
        super("schemas-upnp-org", type, 1);
    }
}
