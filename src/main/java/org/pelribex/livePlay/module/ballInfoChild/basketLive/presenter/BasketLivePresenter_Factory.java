/*
 * Builds BasketLivePresenter objects for Dagger. get() constructs an empty presenter, then takes
 * one value from each of the three stored providers and writes it in. The base-presenter members
 * go first through BasePresenter_MembersInjector, and the live model goes last through the
 * presenter's own injector.
 */
package org.pelribex.livePlay.module.ballInfoChild.basketLive.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.pelribex.livePlay.module.ballInfoChild.basketLive.model.BasketLiveModel;

public final class BasketLivePresenter_Factory implements Factory<BasketLivePresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BasketLiveModel> liveModelProvider;

  public BasketLivePresenter_Factory(
      Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider,
      Provider<BasketLiveModel> liveModelProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.liveModelProvider = liveModelProvider;
  }

  @Override
  public BasketLivePresenter get() {
    // Each call yields a new presenter and calls each provider once, so whether the lifecycle
    // provider, context or model is shared depends on the providers passed in.
    BasketLivePresenter instance = newInstance();
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasketLivePresenter_MembersInjector.injectLiveModel(instance, liveModelProvider.get());
    return instance;
  }

  public static BasketLivePresenter_Factory create(
      Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider,
      Provider<BasketLiveModel> liveModelProvider) {
    return new BasketLivePresenter_Factory(providerProvider, contextProvider, liveModelProvider);
  }

  /**
   * This only constructs the presenter; none of its members are set until the inject steps run.
   */
  public static BasketLivePresenter newInstance() {
    return new BasketLivePresenter();
  }
}
