/*
 * Wraps the module's Context provision as a Factory: get and the static providesContext both end
 * in a call to the module, and a null result is rejected.
 */
package com.dradalix.user.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvidesContextFactory implements Factory<Context> {
  private final UserModule module;

  public UserModule_ProvidesContextFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return providesContext(module);
  }

  public static UserModule_ProvidesContextFactory create(UserModule module) {
    return new UserModule_ProvidesContextFactory(module);
  }

  public static Context providesContext(UserModule instance) {
    // A null Context from the module throws here with this message, so no consumer of the factory
    // receives null.
    return Preconditions.checkNotNull(instance.providesContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
