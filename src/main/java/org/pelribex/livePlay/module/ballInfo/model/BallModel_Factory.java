/*
 * Hands Dagger one shared factory whose get() builds a new BallModel on each call.
 */
package org.pelribex.livePlay.module.ballInfo.model;

import dagger.internal.Factory;

public final class BallModel_Factory implements Factory<BallModel> {
  @Override
  public BallModel get() {
    return newInstance();
  }

  public static BallModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BallModel newInstance() {
    return new BallModel();
  }

  /**
   * The JVM initializes this holder on the first create() call, so INSTANCE is built once and only
   * when needed.
   */
  private static final class InstanceHolder {
    private static final BallModel_Factory INSTANCE = new BallModel_Factory();
  }
}
