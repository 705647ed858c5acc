/*
 * Creates SetPresenter objects with their dependencies in place. get constructs the presenter,
 * passes it the lifecycle provider and context through the base presenter's injector, and then
 * passes it a SettingModel through SetPresenter_MembersInjector.injectModel. The three providers
 * are stored at construction and asked again on every get call.
 */
package com.dradalix.user.module.set.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.dradalix.user.module.set.model.SettingModel;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetPresenter_Factory implements Factory<SetPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SettingModel> modelProvider;

  public SetPresenter_Factory(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<SettingModel> modelProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public SetPresenter get() {
    // This bare instance has its fields set only by the three calls that follow. Returning it
    // earlier would leave them unset.
    SetPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    SetPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static SetPresenter_Factory create(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<SettingModel> modelProvider) {
    return new SetPresenter_Factory(providerProvider, contextProvider, modelProvider);
  }

  public static SetPresenter newInstance() {
    return new SetPresenter();
  }
}
