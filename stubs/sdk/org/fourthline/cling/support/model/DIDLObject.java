/* Stand-in for Cling (org.fourthline.cling), which no registry serves: an object of DIDL-Lite, the metadata of a media
   item. */
package org.fourthline.cling.support.model;

import java.util.Arrays;
import java.util.List;

public abstract class DIDLObject {
    private final String id;
    private final String parentID;
    private final String title;
    private final String creator;
    private final Class clazz;
    private final List<Res> resources;

    protected DIDLObject(String id, String parentID, String title, String creator, Class clazz, Res... resources) {
        this.id = id;
        this.parentID = parentID;
        this.title = title;
        this.creator = creator;
        this.clazz = clazz;
        this.resources = Arrays.asList(resources);
    }

    public String getId() {
        return id;
    }

    public String getParentID() {
        return parentID;
    }

    /** Items made here may not be changed by the renderer. */
    public boolean isRestricted() {
        return true;
    }

    public String getTitle() {
        return title;
    }

    public String getCreator() {
        return creator;
    }

    public Class getClazz() {
        return clazz;
    }

    public Res getFirstResource() {
        return resources.isEmpty() ? null : resources.get(0);
    }

    /** The UPnP class of an object, such as object.item.videoItem. */
    public static class Class {
        private final String value;

        public Class(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
