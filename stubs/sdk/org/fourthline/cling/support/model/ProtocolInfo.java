/* Stand-in for Cling (org.fourthline.cling), which no registry serves: how a resource is fetched, as
   protocol:network:contentFormat:additionalInfo. */
package org.fourthline.cling.support.model;

import org.seamless.util.MimeType;

public class ProtocolInfo {
    private final MimeType contentFormat;

    /** A resource fetched over HTTP GET from any network. */
    public ProtocolInfo(MimeType contentFormat) {
        this.contentFormat = contentFormat;
    }

    public String getProtocol() {
        return "http-get";
    }

    public String getNetwork() {
        return "*";
    }

    public MimeType getContentFormatMimeType() {
        return contentFormat;
    }

    public String getAdditionalInfo() {
        return "*";
    }
}
