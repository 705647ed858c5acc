/*
 * Builds UserInfoPresenter objects for the dependency graph. create() or the constructor keeps
 * three providers, and each get() call makes a new presenter through newInstance() and fills it
 * from those providers. BasePresenter_MembersInjector sets the provider and context, and
 * UserInfoPresenter_MembersInjector sets the infoModel. This class holds no state beyond the three
 * providers, so what each presenter receives is whatever the providers return at the moment of
 * that call.
 */
package com.dradalix.user.module.userInfo.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.dradalix.user.module.userInfo.model.UserModel;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInfoPresenter_Factory implements Factory<UserInfoPresenter> {
  /**
   * Source of the LifecycleProvider that BasePresenter.provider receives and execute binds
   * requests to.
   */
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserModel> infoModelProvider;

  public UserInfoPresenter_Factory(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<UserModel> infoModelProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.infoModelProvider = infoModelProvider;
  }

  @Override
  public UserInfoPresenter get() {
    UserInfoPresenter instance = newInstance();
    // Fields are injected after construction: the inherited BasePresenter members first, then the
    // infoModel.
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    UserInfoPresenter_MembersInjector.injectInfoModel(instance, infoModelProvider.get());
    return instance;
  }

  public static UserInfoPresenter_Factory create(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<UserModel> infoModelProvider) {
    return new UserInfoPresenter_Factory(providerProvider, contextProvider, infoModelProvider);
  }

  /**
   * Returns a presenter with no fields injected; direct callers must set the provider, context and
   * infoModel themselves.
   */
  public static UserInfoPresenter newInstance() {
    return new UserInfoPresenter();
  }
}
