/* Stand-in for Cling (org.fourthline.cling), which no registry serves: the UPnP response to an action. The one renderer
   here runs in this process, so no response message travels and failures get none (null). */
package org.fourthline.cling.model.message;

public class UpnpResponse {
}
