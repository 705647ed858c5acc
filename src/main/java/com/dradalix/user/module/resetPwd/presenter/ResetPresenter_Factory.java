/*
 * Produces ready-to-use ResetPresenter objects. Each get call constructs a presenter, injects the
 * lifecycle provider and context through the base presenter's injector, and then injects the
 * ResetPwdModel via ResetPresenter_MembersInjector.injectModel. The providers are fixed when the
 * factory is made, but they are called again for every presenter, so nothing is cached here.
 */
package com.dradalix.user.module.resetPwd.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.dradalix.user.module.resetPwd.model.ResetPwdModel;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPresenter_Factory implements Factory<ResetPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ResetPwdModel> modelProvider;

  public ResetPresenter_Factory(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<ResetPwdModel> modelProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public ResetPresenter get() {
    // newInstance on its own returns a presenter with none of these three fields set. Only get
    // performs the injections.
    ResetPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    ResetPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static ResetPresenter_Factory create(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<ResetPwdModel> modelProvider) {
    return new ResetPresenter_Factory(providerProvider, contextProvider, modelProvider);
  }

  public static ResetPresenter newInstance() {
    return new ResetPresenter();
  }
}
