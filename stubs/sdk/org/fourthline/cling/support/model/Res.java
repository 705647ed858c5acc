/* Stand-in for Cling (org.fourthline.cling), which no registry serves: a DIDL-Lite resource, the URI of a media item. */
package org.fourthline.cling.support.model;

import org.seamless.util.MimeType;

public class Res {
    private final ProtocolInfo protocolInfo;
    private final String value;

    /** size is not part of what the app sends. */
    public Res(MimeType mimeType, Long size, String value) {
        this.protocolInfo = new ProtocolInfo(mimeType);
        this.value = value;
    }

    public ProtocolInfo getProtocolInfo() {
        return protocolInfo;
    }

    public String getValue() {
        return value;
    }

    /** Not known for a resource made from a URI alone. */
    public String getDuration() {
        return null;
    }

    /** Not known for a resource made from a URI alone. */
    public String getResolution() {
        return null;
    }
}
