/*
 * Provides a LifecycleProvider from LifeCycleModule.providesLifeCycle through the Factory
 * interface. get() and the static providesLifeCycle both route to the module method with no
 * caching of their own, and a null return is turned into a NullPointerException so consumers never
 * receive null.
 */
package com.dradalix.baselibrary.injection.module;

import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LifeCycleModule_ProvidesLifeCycleFactory implements Factory<LifecycleProvider<?>> {
  private final LifeCycleModule module;

  public LifeCycleModule_ProvidesLifeCycleFactory(LifeCycleModule module) {
    this.module = module;
  }

  @Override
  public LifecycleProvider<?> get() {
    return providesLifeCycle(module);
  }

  public static LifeCycleModule_ProvidesLifeCycleFactory create(LifeCycleModule module) {
    return new LifeCycleModule_ProvidesLifeCycleFactory(module);
  }

  public static LifecycleProvider<?> providesLifeCycle(LifeCycleModule instance) {
    return Preconditions.checkNotNull(
        instance.providesLifeCycle(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
