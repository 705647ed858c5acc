/*
 * Injects dependencies into a ResetPresenter that someone else already constructed. injectMembers
 * asks each stored provider for a value: it sets the lifecycle provider and context through the
 * base presenter's injector, then sets model. ResetPresenter_Factory reuses the static injectModel
 * after it constructs a presenter, so both ways of obtaining a presenter fill the field the same
 * way.
 */
package com.dradalix.user.module.resetPwd.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.dradalix.user.module.resetPwd.model.ResetPwdModel;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPresenter_MembersInjector implements MembersInjector<ResetPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ResetPwdModel> modelProvider;

  public ResetPresenter_MembersInjector(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<ResetPwdModel> modelProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<ResetPresenter> create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider,
      Provider<ResetPwdModel> modelProvider) {
    return new ResetPresenter_MembersInjector(providerProvider, contextProvider, modelProvider);
  }

  @Override
  public void injectMembers(ResetPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectModel(instance, modelProvider.get());
  }

  /**
   * Assigns the field directly, so model cannot be private in ResetPresenter. The argument is
   * stored as given.
   */
  public static void injectModel(ResetPresenter instance, ResetPwdModel model) {
    instance.model = model;
  }
}
