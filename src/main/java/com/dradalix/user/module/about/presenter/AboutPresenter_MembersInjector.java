/*
 * Injects dependencies into an AboutPresenter that already exists. injectMembers reads each
 * provider once per call, sets the lifecycle provider and context through the base-class injector,
 * then sets the model. The static injectModel is also called by AboutPresenter_Factory, so both
 * paths write the model field the same way.
 */
package com.dradalix.user.module.about.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.dradalix.user.module.about.model.AboutModel;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutPresenter_MembersInjector implements MembersInjector<AboutPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AboutModel> modelProvider;

  public AboutPresenter_MembersInjector(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<AboutModel> modelProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<AboutPresenter> create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider,
      Provider<AboutModel> modelProvider) {
    return new AboutPresenter_MembersInjector(providerProvider, contextProvider, modelProvider);
  }

  @Override
  public void injectMembers(AboutPresenter instance) {
    // The providers are queried on every call, so injecting the same presenter twice stores
    // whatever they return at that moment.
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectModel(instance, modelProvider.get());
  }

  /**
   * The field is assigned directly with no null check, so a null model is stored as given.
   */
  public static void injectModel(AboutPresenter instance, AboutModel model) {
    instance.model = model;
  }
}
