/*
 * Supplies OddsModel objects for injection from one shared factory, and every get() builds a new
 * model.
 */
package org.pelribex.livePlay.module.ballInfoChild.odds.model;

import dagger.internal.Factory;

public final class OddsModel_Factory implements Factory<OddsModel> {
  @Override
  public OddsModel get() {
    return newInstance();
  }

  public static OddsModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OddsModel newInstance() {
    return new OddsModel();
  }

  /**
   * Initialized on the first create() call, which gives one lazily built factory.
   */
  private static final class InstanceHolder {
    private static final OddsModel_Factory INSTANCE = new OddsModel_Factory();
  }
}
