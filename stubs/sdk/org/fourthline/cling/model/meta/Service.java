/* Stand-in for Cling (org.fourthline.cling), which no registry serves: a service of a device. The one device here is a
   renderer on this machine, and its AVTransport service does the work of the actions the app sends: SetAVTransportURI
   takes a URI with a scheme and plays it (state PLAYING), Stop stops what was set (state STOPPED); anything else is
   refused, as a renderer refuses it. */
package org.fourthline.cling.model.meta;

import android.net.Uri;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.types.ServiceType;
import org.fourthline.cling.model.types.UDAServiceType;

public class Service {
    private static final ServiceType AV_TRANSPORT = new UDAServiceType("AVTransport");
    private final ServiceType serviceType;
    private String currentURI;
    private String transportState = "NO_MEDIA_PRESENT";

    public Service(ServiceType serviceType) {
        this.serviceType = serviceType;
    }

    public ServiceType getServiceType() {
        return serviceType;
    }

    /** Runs an action on this service; throws with the UPnP error when the service refuses it. */
    public synchronized void invoke(ActionInvocation invocation) {
        if (!serviceType.equals(AV_TRANSPORT)) {
            throw new UnsupportedOperationException("401 Invalid Action");
        }
        if ("SetAVTransportURI".equals(invocation.getActionName())) {
            String uri = invocation.getInput("CurrentURI");
            if (uri == null || Uri.parse(uri).getScheme() == null) {
                throw new IllegalArgumentException("716 Resource not found: " + uri);
            }
            currentURI = uri;
            transportState = "PLAYING";
        } else if ("Stop".equals(invocation.getActionName())) {
            if (currentURI == null) {
                throw new IllegalStateException("701 Transition not available");
            }
            transportState = "STOPPED";
        } else {
            throw new UnsupportedOperationException("401 Invalid Action");
        }
    }

    public synchronized String getCurrentURI() {
        return currentURI;
    }

    /** NO_MEDIA_PRESENT, PLAYING or STOPPED. */
    public synchronized String getTransportState() {
        return transportState;
    }
}
