/*
 * Supplies NewModels objects to Dagger: create() returns one shared factory, and get() builds a
 * new NewModels on every call.
 */
package org.pelribex.livePlay.module.news.model;

import dagger.internal.Factory;

public final class NewModels_Factory implements Factory<NewModels> {
  @Override
  public NewModels get() {
    return newInstance();
  }

  public static NewModels_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewModels newInstance() {
    return new NewModels();
  }

  /**
   * Holds the shared factory; the JVM initializes this class once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final NewModels_Factory INSTANCE = new NewModels_Factory();
  }
}
