/*
 * Assembles SignPresenter objects. get builds one with the no-argument constructor, hands it the
 * lifecycle provider and context through the base presenter's injector, and then hands it a
 * SignModel through SignPresenter_MembersInjector.injectModel. The three providers come from
 * create or the constructor and are queried anew for each presenter.
 */
package com.dradalix.user.module.sign.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.dradalix.user.module.sign.model.SignModel;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignPresenter_Factory implements Factory<SignPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SignModel> modelProvider;

  public SignPresenter_Factory(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<SignModel> modelProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public SignPresenter get() {
    // Fields on this instance stay unset until the three injection calls below run. newInstance by
    // itself skips them.
    SignPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    SignPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static SignPresenter_Factory create(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<SignModel> modelProvider) {
    return new SignPresenter_Factory(providerProvider, contextProvider, modelProvider);
  }

  public static SignPresenter newInstance() {
    return new SignPresenter();
  }
}
