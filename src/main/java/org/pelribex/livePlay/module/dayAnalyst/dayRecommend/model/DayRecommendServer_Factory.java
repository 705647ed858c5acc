/*
 * Supplies a new DayRecommendServer from every get() or newInstance() call; create() returns one
 * shared factory, kept in a nested holder class that Java initializes on create()'s first call.
 */
package org.pelribex.livePlay.module.dayAnalyst.dayRecommend.model;

import dagger.internal.Factory;

public final class DayRecommendServer_Factory implements Factory<DayRecommendServer> {
  @Override
  public DayRecommendServer get() {
    return newInstance();
  }

  public static DayRecommendServer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DayRecommendServer newInstance() {
    return new DayRecommendServer();
  }

  private static final class InstanceHolder {
    private static final DayRecommendServer_Factory INSTANCE = new DayRecommendServer_Factory();
  }
}
