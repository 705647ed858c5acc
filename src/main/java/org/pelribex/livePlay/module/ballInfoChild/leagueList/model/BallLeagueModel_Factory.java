/*
 * Supplies BallLeagueModel objects for injection from one shared factory, and each get() call
 * builds a fresh model.
 */
package org.pelribex.livePlay.module.ballInfoChild.leagueList.model;

import dagger.internal.Factory;

public final class BallLeagueModel_Factory implements Factory<BallLeagueModel> {
  @Override
  public BallLeagueModel get() {
    return newInstance();
  }

  public static BallLeagueModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BallLeagueModel newInstance() {
    return new BallLeagueModel();
  }

  /**
   * The JVM initializes this holder on the first create() call, so the shared factory is built
   * lazily and only once.
   */
  private static final class InstanceHolder {
    private static final BallLeagueModel_Factory INSTANCE = new BallLeagueModel_Factory();
  }
}
