/*
 * Hands Dagger LeagueServer objects. get constructs a new one on each call, while create always
 * returns the same lazily made factory from its holder class.
 */
package org.pelribex.livePlay.module.score.league.server;

import dagger.internal.Factory;

public final class LeagueServer_Factory implements Factory<LeagueServer> {  @Override public LeagueServer get() {    return newInstance();  }
  public static LeagueServer_Factory create() {    return InstanceHolder.INSTANCE;  }
  public static LeagueServer newInstance() {    return new LeagueServer();  }
  private static final class InstanceHolder {    private static final LeagueServer_Factory INSTANCE = new LeagueServer_Factory();  }}
