/*
 * Supplies FollowerModel instances through Dagger's Factory interface; the factory is one shared
 * object, while get returns a new model each time.
 */
package org.pelribex.livePlay.module.attention.follower.model;

import dagger.internal.Factory;

public final class FollowerModel_Factory implements Factory<FollowerModel> {
  @Override
  public FollowerModel get() {
    return newInstance();
  }

  public static FollowerModel_Factory create() {
    // Always returns the same object held by the holder.
    return InstanceHolder.INSTANCE;
  }

  public static FollowerModel newInstance() {
    return new FollowerModel();
  }

  private static final class InstanceHolder {
    private static final FollowerModel_Factory INSTANCE = new FollowerModel_Factory();
  }
}
