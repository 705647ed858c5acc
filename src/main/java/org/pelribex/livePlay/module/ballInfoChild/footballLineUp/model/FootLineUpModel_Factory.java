/*
 * Supplies FootLineUpModel objects through Dagger's Factory interface: get() builds a fresh model
 * on each call, and create() returns one shared stateless factory held in InstanceHolder.
 */
package org.pelribex.livePlay.module.ballInfoChild.footballLineUp.model;

import dagger.internal.Factory;

public final class FootLineUpModel_Factory implements Factory<FootLineUpModel> {
  @Override
  public FootLineUpModel get() {
    return newInstance();
  }

  public static FootLineUpModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FootLineUpModel newInstance() {
    return new FootLineUpModel();
  }

  private static final class InstanceHolder {
    private static final FootLineUpModel_Factory INSTANCE = new FootLineUpModel_Factory();
  }
}
