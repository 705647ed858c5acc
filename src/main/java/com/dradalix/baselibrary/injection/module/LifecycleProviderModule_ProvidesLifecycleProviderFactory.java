/*
 * Supplies the LifecycleProvider binding that DaggerActivityComponent wraps in DoubleCheck. Each
 * get() delegates to the static providesLifecycleProvider, which calls the module and throws
 * NullPointerException on a null result; the static method also lets a caller get the value from a
 * module instance without building a factory.
 */
package com.dradalix.baselibrary.injection.module;

import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LifecycleProviderModule_ProvidesLifecycleProviderFactory
    implements Factory<LifecycleProvider<?>> {
  private final LifecycleProviderModule module;

  public LifecycleProviderModule_ProvidesLifecycleProviderFactory(LifecycleProviderModule module) {
    this.module = module;
  }

  @Override
  public LifecycleProvider<?> get() {
    return providesLifecycleProvider(module);
  }

  public static LifecycleProviderModule_ProvidesLifecycleProviderFactory create(LifecycleProviderModule module) {
    return new LifecycleProviderModule_ProvidesLifecycleProviderFactory(module);
  }

  public static LifecycleProvider<?> providesLifecycleProvider(LifecycleProviderModule instance) {
    return Preconditions.checkNotNull(
        instance.providesLifecycleProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
