/*
 * Sets the dependencies of a SetPresenter that has already been constructed. injectMembers first
 * uses the base presenter's injector for the lifecycle provider and context, then sets the
 * SettingModel. The static injectModel is also called by SetPresenter_Factory.get, so a presenter
 * built by the factory and one injected here end up filled the same way.
 */
package com.dradalix.user.module.set.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.dradalix.user.module.set.model.SettingModel;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetPresenter_MembersInjector implements MembersInjector<SetPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SettingModel> modelProvider;

  public SetPresenter_MembersInjector(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<SettingModel> modelProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<SetPresenter> create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider,
      Provider<SettingModel> modelProvider) {
    return new SetPresenter_MembersInjector(providerProvider, contextProvider, modelProvider);
  }

  @Override
  public void injectMembers(SetPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectModel(instance, modelProvider.get());
  }

  /**
   * Direct field write, so model cannot be private in SetPresenter. It is shared by injectMembers
   * and SetPresenter_Factory.get.
   */
  public static void injectModel(SetPresenter instance, SettingModel model) {
    instance.model = model;
  }
}
