/*
 * Hands Dagger one shared factory whose get() returns a new BallAdModel on every call, with no
 * dependencies to supply.
 */
package org.pelribex.livePlay.module.ballInfoChild.ad.model;

import dagger.internal.Factory;

public final class BallAdModel_Factory implements Factory<BallAdModel> {
  @Override
  public BallAdModel get() {
    return newInstance();
  }

  public static BallAdModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BallAdModel newInstance() {
    return new BallAdModel();
  }

  /**
   * Loaded on the first create() call, so INSTANCE is built once.
   */
  private static final class InstanceHolder {
    private static final BallAdModel_Factory INSTANCE = new BallAdModel_Factory();
  }
}
