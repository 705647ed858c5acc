/*
 * Hands Dagger a fresh AnalystModel on every get call, through one factory object shared by all
 * callers.
 */
package org.pelribex.livePlay.module.dayAnalyst.details.model;

import dagger.internal.Factory;

public final class AnalystModel_Factory implements Factory<AnalystModel> {
  @Override
  public AnalystModel get() {
    return newInstance();
  }

  public static AnalystModel_Factory create() {
    // The holder class is initialized only once, on first access, so every create call returns the
    // same factory.
    return InstanceHolder.INSTANCE;
  }

  public static AnalystModel newInstance() {
    return new AnalystModel();
  }

  private static final class InstanceHolder {
    private static final AnalystModel_Factory INSTANCE = new AnalystModel_Factory();
  }
}
