/*
 * Root component that supplies the application Context. The Builder requires an ApplicationModule,
 * and the constructor wraps that module's factory in a DoubleCheck provider so context() returns
 * one shared instance after the first call.
 */
package com.dradalix.baselibrary.injection.component;

import android.content.Context;

import com.dradalix.baselibrary.injection.module.ApplicationModule;
import com.dradalix.baselibrary.injection.module.ApplicationModule_ApplicationFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {

  private Provider<Context> applicationProvider;

  private DaggerAppComponent(ApplicationModule applicationModuleParam) {
    initialize(applicationModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationModule applicationModuleParam) {
    // Caching happens here, so ApplicationModule.application runs at most once per component even
    // if context() is called from several threads.
    this.applicationProvider =
        DoubleCheck.provider(ApplicationModule_ApplicationFactory.create(applicationModuleParam));
  }


  @Override
  public Context context() {
    return applicationProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public AppComponent build() {
      // Calling build() without applicationModule(...) throws IllegalStateException; a null
      // argument was already rejected by the setter with NullPointerException.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      return new DaggerAppComponent(applicationModule);
    }
  }
}
