/*
 * Supplies FansModel instances through Dagger's Factory interface, a new one per get call.
 */
package org.pelribex.livePlay.module.attention.fans.model;

import dagger.internal.Factory;

public final class FansModel_Factory implements Factory<FansModel> {
  @Override
  public FansModel get() {
    return newInstance();
  }

  public static FansModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FansModel newInstance() {
    return new FansModel();
  }

  private static final class InstanceHolder {
    /**
     * The JVM builds this once, when create first loads this holder class.
     */
    private static final FansModel_Factory INSTANCE = new FansModel_Factory();
  }
}
