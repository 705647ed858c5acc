/*
 * Builds ready-to-use OddsPresenter objects. get() constructs a bare presenter, then injects the
 * lifecycle provider and context through BasePresenter_MembersInjector and the odds model through
 * OddsPresenter_MembersInjector, with each value drawn from one of the three providers held here.
 * Because of this, field setting stays in one place.
 */
package org.pelribex.livePlay.module.ballInfoChild.odds.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.pelribex.livePlay.module.ballInfoChild.odds.model.OddsModel;

public final class OddsPresenter_Factory implements Factory<OddsPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<OddsModel> oddsModelProvider;

  public OddsPresenter_Factory(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<OddsModel> oddsModelProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.oddsModelProvider = oddsModelProvider;
  }

  @Override
  public OddsPresenter get() {
    // A new presenter comes out of every call, and all three providers are queried afresh, so
    // sharing of the injected objects depends on the providers supplied.
    OddsPresenter instance = newInstance();
    // Base-class fields are filled before oddsModel.
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    OddsPresenter_MembersInjector.injectOddsModel(instance, oddsModelProvider.get());
    return instance;
  }

  public static OddsPresenter_Factory create(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<OddsModel> oddsModelProvider) {
    return new OddsPresenter_Factory(providerProvider, contextProvider, oddsModelProvider);
  }

  public static OddsPresenter newInstance() {
    return new OddsPresenter();
  }
}
