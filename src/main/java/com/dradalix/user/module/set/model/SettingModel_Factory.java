/*
 * Supplies SettingModel objects to Dagger. The factory is shared, but each get call returns a new
 * SettingModel.
 */
package com.dradalix.user.module.set.model;

import dagger.internal.Factory;

public final class SettingModel_Factory implements Factory<SettingModel> {
  @Override
  public SettingModel get() {
    return newInstance();
  }

  public static SettingModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SettingModel newInstance() {
    return new SettingModel();
  }

  /**
   * Lazy holder: INSTANCE is created once, when create first touches it.
   */
  private static final class InstanceHolder {
    private static final SettingModel_Factory INSTANCE = new SettingModel_Factory();
  }
}
