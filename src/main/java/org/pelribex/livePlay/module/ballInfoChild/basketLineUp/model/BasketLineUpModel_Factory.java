/*
 * Exposes a single factory object that Dagger can reuse. Every get() call returns a separate
 * BasketLineUpModel built with its no-argument constructor.
 */
package org.pelribex.livePlay.module.ballInfoChild.basketLineUp.model;

import dagger.internal.Factory;

public final class BasketLineUpModel_Factory implements Factory<BasketLineUpModel> {
  @Override
  public BasketLineUpModel get() {
    return newInstance();
  }

  public static BasketLineUpModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BasketLineUpModel newInstance() {
    return new BasketLineUpModel();
  }

  /**
   * Initialized on first access from create(), which gives one INSTANCE built only when needed.
   */
  private static final class InstanceHolder {
    private static final BasketLineUpModel_Factory INSTANCE = new BasketLineUpModel_Factory();
  }
}
