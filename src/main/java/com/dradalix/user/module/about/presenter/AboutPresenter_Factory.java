/*
 * Builds AboutPresenter objects: get constructs a bare presenter, then fills the base-class
 * lifecycle provider and context and its own model from the three held providers. Each call yields
 * a new presenter and asks every provider for a value again.
 */
package com.dradalix.user.module.about.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.dradalix.user.module.about.model.AboutModel;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutPresenter_Factory implements Factory<AboutPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AboutModel> modelProvider;

  public AboutPresenter_Factory(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<AboutModel> modelProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public AboutPresenter get() {
    // newInstance injects nothing itself, so the presenter has its dependencies only after the
    // three calls below.
    AboutPresenter instance = newInstance();
    // Base-class members go in before the subclass model, the same order that
    // AboutPresenter_MembersInjector.injectMembers uses.
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    AboutPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static AboutPresenter_Factory create(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<AboutModel> modelProvider) {
    return new AboutPresenter_Factory(providerProvider, contextProvider, modelProvider);
  }

  public static AboutPresenter newInstance() {
    return new AboutPresenter();
  }
}
