/*
 * Returns a newly constructed AnchorInfoModel from each get call; create returns one factory
 * shared by every caller.
 */
package org.pelribex.livePlay.module.main.anchorInfo.model;

import dagger.internal.Factory;

public final class AnchorInfoModel_Factory implements Factory<AnchorInfoModel> {
  @Override
  public AnchorInfoModel get() {
    return newInstance();
  }

  public static AnchorInfoModel_Factory create() {
    // The holder class runs its static initializer once, on first access, so the single factory is
    // created lazily.
    return InstanceHolder.INSTANCE;
  }

  public static AnchorInfoModel newInstance() {
    return new AnchorInfoModel();
  }

  private static final class InstanceHolder {
    private static final AnchorInfoModel_Factory INSTANCE = new AnchorInfoModel_Factory();
  }
}
