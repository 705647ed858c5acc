/*
 * Supplies BasketLiveModel objects through Dagger's Factory interface: every get() builds a fresh
 * model with the no-argument constructor, and create() hands out one shared factory.
 */
package org.pelribex.livePlay.module.ballInfoChild.basketLive.model;

import dagger.internal.Factory;

public final class BasketLiveModel_Factory implements Factory<BasketLiveModel> {
  @Override
  public BasketLiveModel get() {
    return newInstance();
  }

  public static BasketLiveModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BasketLiveModel newInstance() {
    return new BasketLiveModel();
  }

  private static final class InstanceHolder {
    private static final BasketLiveModel_Factory INSTANCE = new BasketLiveModel_Factory();
  }
}
