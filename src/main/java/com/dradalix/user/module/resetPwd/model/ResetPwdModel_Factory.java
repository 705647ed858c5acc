/*
 * Hands out ResetPwdModel objects for Dagger: one shared factory, but a new ResetPwdModel on every
 * get call.
 */
package com.dradalix.user.module.resetPwd.model;

import dagger.internal.Factory;

public final class ResetPwdModel_Factory implements Factory<ResetPwdModel> {
  @Override
  public ResetPwdModel get() {
    return newInstance();
  }

  public static ResetPwdModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ResetPwdModel newInstance() {
    return new ResetPwdModel();
  }

  /**
   * Lazy holder: INSTANCE is built once, on the first create call.
   */
  private static final class InstanceHolder {
    private static final ResetPwdModel_Factory INSTANCE = new ResetPwdModel_Factory();
  }
}
