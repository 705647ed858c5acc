package com.dradalix.user.module.userInfo.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.dradalix.user.module.userInfo.model.UserModel;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInfoPresenter_MembersInjector implements MembersInjector<UserInfoPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserModel> infoModelProvider;

  public UserInfoPresenter_MembersInjector(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<UserModel> infoModelProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.infoModelProvider = infoModelProvider;
  }

  /**
   * Injects into a UserInfoPresenter built elsewhere, using the same providers and order as
   * UserInfoPresenter_Factory.
   */
  public static MembersInjector<UserInfoPresenter> create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider,
      Provider<UserModel> infoModelProvider) {
    return new UserInfoPresenter_MembersInjector(providerProvider, contextProvider,
        infoModelProvider);
  }

  @Override
  public void injectMembers(UserInfoPresenter instance) {
    // The inherited fields are delegated to BasePresenter's injector; only the infoModel is set by
    // this class.
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectInfoModel(instance, infoModelProvider.get());
  }

  /**
   * Assigns the field directly, so infoModel must stay visible within this package; a null
   * argument is stored as given.
   */
  public static void injectInfoModel(UserInfoPresenter instance, UserModel infoModel) {
    instance.infoModel = infoModel;
  }
}
