/*
 * Adapts ActivityModule.providesAct to the Provider interface: get() calls the module on every
 * request and throws NullPointerException if it returns null, so any caching has to come from a
 * wrapper placed around this factory.
 */
package com.dradalix.baselibrary.injection.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvidesActFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityModule_ProvidesActFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return providesAct(module);
  }

  public static ActivityModule_ProvidesActFactory create(ActivityModule module) {
    return new ActivityModule_ProvidesActFactory(module);
  }

  public static Activity providesAct(ActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.providesAct(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
