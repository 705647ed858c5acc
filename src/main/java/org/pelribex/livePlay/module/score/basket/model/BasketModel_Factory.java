/*
 * Supplies BasketModel objects through one lazily created shared factory. get() returns a new
 * BasketModel on every call, so nothing is cached here.
 */
package org.pelribex.livePlay.module.score.basket.model;

import dagger.internal.Factory;

public final class BasketModel_Factory implements Factory<BasketModel> {
  @Override
  public BasketModel get() {
    return newInstance();
  }

  public static BasketModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BasketModel newInstance() {
    return new BasketModel();
  }

  private static final class InstanceHolder {
    private static final BasketModel_Factory INSTANCE = new BasketModel_Factory();
  }
}
