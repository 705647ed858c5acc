/*
 * Produces BasketBallPresenter objects ready for use. get() creates the presenter, then asks each
 * of the three stored Providers for one value and writes it in. The lifecycle provider and Context
 * go into the base presenter's fields, and the BasketModel goes into basketModel through
 * BasketBallPresenter_MembersInjector.injectBasketModel. The factory holds providers rather than
 * values, so every get() pulls fresh values from them.
 */
package org.pelribex.livePlay.module.score.basket.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.pelribex.livePlay.module.score.basket.model.BasketModel;

public final class BasketBallPresenter_Factory implements Factory<BasketBallPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BasketModel> basketModelProvider;

  public BasketBallPresenter_Factory(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<BasketModel> basketModelProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.basketModelProvider = basketModelProvider;
  }

  @Override
  public BasketBallPresenter get() {
    // The presenter exists before any dependency is assigned, so its constructor cannot use
    // basketModel, provider or context.
    BasketBallPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasketBallPresenter_MembersInjector.injectBasketModel(instance, basketModelProvider.get());
    return instance;
  }

  /**
   * Returns a new factory on each call. The providers are kept and are read only when get() runs.
   */
  public static BasketBallPresenter_Factory create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider,
      Provider<BasketModel> basketModelProvider) {
    return new BasketBallPresenter_Factory(providerProvider, contextProvider, basketModelProvider);
  }

  public static BasketBallPresenter newInstance() {
    return new BasketBallPresenter();
  }
}
