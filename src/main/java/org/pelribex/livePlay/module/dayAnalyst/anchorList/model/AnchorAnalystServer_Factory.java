/*
 * Supplies a new AnchorAnalystServer on each get() or newInstance() call; create() returns one
 * shared factory, kept in a nested class that Java initializes only when create() first runs.
 */
package org.pelribex.livePlay.module.dayAnalyst.anchorList.model;

import dagger.internal.Factory;

public final class AnchorAnalystServer_Factory implements Factory<AnchorAnalystServer> {
  @Override
  public AnchorAnalystServer get() {
    return newInstance();
  }

  public static AnchorAnalystServer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AnchorAnalystServer newInstance() {
    return new AnchorAnalystServer();
  }

  private static final class InstanceHolder {
    private static final AnchorAnalystServer_Factory INSTANCE = new AnchorAnalystServer_Factory();
  }
}
