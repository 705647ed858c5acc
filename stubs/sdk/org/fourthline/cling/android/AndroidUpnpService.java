/* Stand-in for Cling (org.fourthline.cling), which no registry serves: what AndroidUpnpServiceImpl's binder hands a
   bound client. */
package org.fourthline.cling.android;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

public interface AndroidUpnpService {
    Registry getRegistry();

    ControlPoint getControlPoint();
}
