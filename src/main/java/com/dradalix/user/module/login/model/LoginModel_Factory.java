/*
 * Hands out LoginModel objects for Dagger: one shared factory, but a new LoginModel on every get
 * call.
 */
package com.dradalix.user.module.login.model;

import dagger.internal.Factory;

public final class LoginModel_Factory implements Factory<LoginModel> {
  @Override
  public LoginModel get() {
    return newInstance();
  }

  public static LoginModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginModel newInstance() {
    return new LoginModel();
  }

  /**
   * Lazy holder: the JVM builds INSTANCE once, when create first reads it.
   */
  private static final class InstanceHolder {
    private static final LoginModel_Factory INSTANCE = new LoginModel_Factory();
  }
}
