/*
 * Sets the injectable fields of a BasketBallPresenter built elsewhere. injectMembers reads
 * providerProvider, contextProvider and basketModelProvider once each. It hands the first two to
 * the base presenter's injector and the third to injectBasketModel. BasketBallPresenter_Factory
 * performs the same three writes after construction, so the two classes must keep setting the same
 * fields.
 */
package org.pelribex.livePlay.module.score.basket.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.pelribex.livePlay.module.score.basket.model.BasketModel;

public final class BasketBallPresenter_MembersInjector implements MembersInjector<BasketBallPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BasketModel> basketModelProvider;

  public BasketBallPresenter_MembersInjector(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<BasketModel> basketModelProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.basketModelProvider = basketModelProvider;
  }

  public static MembersInjector<BasketBallPresenter> create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider,
      Provider<BasketModel> basketModelProvider) {
    return new BasketBallPresenter_MembersInjector(providerProvider, contextProvider, basketModelProvider);
  }

  @Override
  public void injectMembers(BasketBallPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectBasketModel(instance, basketModelProvider.get());
  }

  /**
   * Assigns basketModel directly, so that field must stay non-private in BasketBallPresenter. No
   * null check is made.
   */
  public static void injectBasketModel(BasketBallPresenter instance, BasketModel basketModel) {
    instance.basketModel = basketModel;
  }
}
