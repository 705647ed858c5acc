/*
 * Hands out RecommendModel objects: create() always returns the single shared factory, while get()
 * and newInstance() build a new RecommendModel each time.
 */
package org.pelribex.livePlay.module.recommend.model;

import dagger.internal.Factory;

public final class RecommendModel_Factory implements Factory<RecommendModel> {
  @Override
  public RecommendModel get() {
    return newInstance();
  }

  public static RecommendModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RecommendModel newInstance() {
    return new RecommendModel();
  }

  /**
   * Loaded only when create() first runs.
   */
  private static final class InstanceHolder {
    private static final RecommendModel_Factory INSTANCE = new RecommendModel_Factory();
  }
}
