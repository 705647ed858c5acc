/*
 * Fills in the dependencies of a LoginPresenter that already exists instead of creating one.
 * injectMembers sets the lifecycle provider and context through the base presenter's injector,
 * then the login model. It holds the same three providers as LoginPresenter_Factory, and that
 * factory calls the static injectLoginModel, so both paths set the field the same way.
 */
package com.dradalix.user.module.login.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.dradalix.user.module.login.model.LoginModel;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LoginModel> loginModelProvider;

  public LoginPresenter_MembersInjector(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<LoginModel> loginModelProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.loginModelProvider = loginModelProvider;
  }

  public static MembersInjector<LoginPresenter> create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider,
      Provider<LoginModel> loginModelProvider) {
    return new LoginPresenter_MembersInjector(providerProvider, contextProvider, loginModelProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectLoginModel(instance, loginModelProvider.get());
  }

  /**
   * Writes the field directly, so loginModel cannot be private in LoginPresenter. Both
   * injectMembers here and LoginPresenter_Factory.get call this method.
   */
  public static void injectLoginModel(LoginPresenter instance, LoginModel loginModel) {
    instance.loginModel = loginModel;
  }
}
