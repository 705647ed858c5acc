/*
 * Turns ApplicationModule.application into a Factory<Context>. Each get() calls the module again,
 * so a single shared Context depends on the caller wrapping this factory, and a null result raises
 * NullPointerException with the message below.
 */
package com.dradalix.baselibrary.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ApplicationFactory implements Factory<Context> {
  private final ApplicationModule module;

  public ApplicationModule_ApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return application(module);
  }

  public static ApplicationModule_ApplicationFactory create(ApplicationModule module) {
    return new ApplicationModule_ApplicationFactory(module);
  }

  public static Context application(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.application(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
