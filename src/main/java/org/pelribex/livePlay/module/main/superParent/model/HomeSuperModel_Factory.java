/*
 * Creates HomeSuperModel objects for Dagger. The factory itself is one instance held by the
 * InstanceHolder class, while get() and newInstance() each return a newly constructed model.
 */
package org.pelribex.livePlay.module.main.superParent.model;

import dagger.internal.Factory;

public final class HomeSuperModel_Factory implements Factory<HomeSuperModel> {
  @Override
  public HomeSuperModel get() {
    return newInstance();
  }

  public static HomeSuperModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HomeSuperModel newInstance() {
    return new HomeSuperModel();
  }

  private static final class InstanceHolder {
    private static final HomeSuperModel_Factory INSTANCE = new HomeSuperModel_Factory();
  }
}
