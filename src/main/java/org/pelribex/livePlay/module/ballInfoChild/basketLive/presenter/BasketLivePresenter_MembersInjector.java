/*
 * Fills the injectable fields of a BasketLivePresenter that Dagger did not construct itself.
 * injectMembers draws from the three providers in the same order that the factory's get() uses:
 * base members first, then the live model.
 */
package org.pelribex.livePlay.module.ballInfoChild.basketLive.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.pelribex.livePlay.module.ballInfoChild.basketLive.model.BasketLiveModel;

public final class BasketLivePresenter_MembersInjector
    implements MembersInjector<BasketLivePresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BasketLiveModel> liveModelProvider;

  public BasketLivePresenter_MembersInjector(
      Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider,
      Provider<BasketLiveModel> liveModelProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.liveModelProvider = liveModelProvider;
  }

  public static MembersInjector<BasketLivePresenter> create(
      Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider,
      Provider<BasketLiveModel> liveModelProvider) {
    return new BasketLivePresenter_MembersInjector(providerProvider, contextProvider, liveModelProvider);
  }

  @Override
  public void injectMembers(BasketLivePresenter instance) {
    // Every call reads each provider afresh, so injecting the same presenter twice replaces its
    // fields with whatever the providers return next.
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectLiveModel(instance, liveModelProvider.get());
  }

  /**
   * The field is written directly, so liveModel on BasketLivePresenter cannot be private;
   * BasketLivePresenter_Factory also calls this static helper.
   */
  public static void injectLiveModel(BasketLivePresenter instance, BasketLiveModel liveModel) {
    instance.liveModel = liveModel;
  }
}
