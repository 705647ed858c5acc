/* Stand-in for Cling (org.fourthline.cling), which no registry serves: a UPnP service type,
   urn:<namespace>:service:<type>:<version>. */
package org.fourthline.cling.model.types;

public class ServiceType {
    private final String namespace;
    private final String type;
    private final int version;

    /**
     * Takes any namespace and type, while Cling rejects ones with illegal characters.
     */
    public ServiceType(String namespace, String type, int version) {
        this.namespace = namespace;
        this.type = type;
        this.version = version;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ServiceType && toString().equals(other.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return "urn:" + namespace + ":service:" + type + ":" + version;
    }
}
