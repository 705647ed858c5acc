/*
 * Supplies HomeModel objects to Dagger: create() returns one shared factory, and each get() call
 * builds a new HomeModel with no dependencies.
 */
package org.pelribex.livePlay.module.main.home.model;

import dagger.internal.Factory;

public final class HomeModel_Factory implements Factory<HomeModel> {
  @Override
  public HomeModel get() {
    return newInstance();
  }

  public static HomeModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HomeModel newInstance() {
    return new HomeModel();
  }

  private static final class InstanceHolder {
    private static final HomeModel_Factory INSTANCE = new HomeModel_Factory();
  }
}
