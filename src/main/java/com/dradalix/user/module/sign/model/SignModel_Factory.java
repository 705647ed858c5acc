/*
 * Provides SignModel objects to Dagger through one shared factory, making a new SignModel on every
 * get call.
 */
package com.dradalix.user.module.sign.model;

import dagger.internal.Factory;

public final class SignModel_Factory implements Factory<SignModel> {
  @Override
  public SignModel get() {
    return newInstance();
  }

  public static SignModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SignModel newInstance() {
    return new SignModel();
  }

  /**
   * Lazy holder: INSTANCE is built once, on the first create call.
   */
  private static final class InstanceHolder {
    private static final SignModel_Factory INSTANCE = new SignModel_Factory();
  }
}
