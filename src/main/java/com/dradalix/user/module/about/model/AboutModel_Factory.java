/*
 * Supplies new AboutModel objects through one shared, stateless factory, and each get builds a
 * fresh model.
 */
package com.dradalix.user.module.about.model;

import dagger.internal.Factory;

public final class AboutModel_Factory implements Factory<AboutModel> {
  @Override
  public AboutModel get() {
    return newInstance();
  }

  public static AboutModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AboutModel newInstance() {
    return new AboutModel();
  }

  /**
   * The holder class loads on the first create call, so the shared factory is built lazily and
   * only once.
   */
  private static final class InstanceHolder {
    private static final AboutModel_Factory INSTANCE = new AboutModel_Factory();
  }
}
