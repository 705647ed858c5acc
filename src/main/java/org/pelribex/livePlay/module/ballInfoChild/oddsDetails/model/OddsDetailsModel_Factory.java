/*
 * Supplies OddsDetailsModel objects for injection through one shared, stateless factory, and each
 * get() builds a fresh model.
 */
package org.pelribex.livePlay.module.ballInfoChild.oddsDetails.model;

import dagger.internal.Factory;

public final class OddsDetailsModel_Factory implements Factory<OddsDetailsModel> {
  @Override
  public OddsDetailsModel get() {
    return newInstance();
  }

  public static OddsDetailsModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OddsDetailsModel newInstance() {
    return new OddsDetailsModel();
  }

  /**
   * Loaded only when create() is first called, so the JVM creates the shared factory lazily and
   * once.
   */
  private static final class InstanceHolder {
    private static final OddsDetailsModel_Factory INSTANCE = new OddsDetailsModel_Factory();
  }
}
