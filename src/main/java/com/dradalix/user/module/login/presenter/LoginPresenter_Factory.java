/*
 * Builds a LoginPresenter and fills in its dependencies. get calls the no-argument constructor,
 * sets the lifecycle provider and context through the base presenter's injector, and then sets the
 * login model. The three providers are kept from construction and queried again on each get call,
 * so each presenter gets whatever they return at that moment.
 */
package com.dradalix.user.module.login.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.dradalix.user.module.login.model.LoginModel;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LoginModel> loginModelProvider;

  public LoginPresenter_Factory(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<LoginModel> loginModelProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.loginModelProvider = loginModelProvider;
  }

  @Override
  public LoginPresenter get() {
    // The base-class fields are set before the login model, in the same order
    // LoginPresenter_MembersInjector uses, so both paths leave the presenter in the same state.
    LoginPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    LoginPresenter_MembersInjector.injectLoginModel(instance, loginModelProvider.get());
    return instance;
  }

  public static LoginPresenter_Factory create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider,
      Provider<LoginModel> loginModelProvider) {
    return new LoginPresenter_Factory(providerProvider, contextProvider, loginModelProvider);
  }

  public static LoginPresenter newInstance() {
    return new LoginPresenter();
  }
}
