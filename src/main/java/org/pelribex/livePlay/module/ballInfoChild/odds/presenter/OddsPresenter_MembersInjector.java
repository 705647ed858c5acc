/*
 * Injects fields into an OddsPresenter created elsewhere. injectMembers() reads one value from
 * each stored provider, hands the lifecycle provider and context to BasePresenter_MembersInjector,
 * and then sets oddsModel. OddsPresenter_Factory calls the static injectOddsModel() directly
 * during its own construction.
 */
package org.pelribex.livePlay.module.ballInfoChild.odds.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.pelribex.livePlay.module.ballInfoChild.odds.model.OddsModel;

public final class OddsPresenter_MembersInjector implements MembersInjector<OddsPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<OddsModel> oddsModelProvider;

  public OddsPresenter_MembersInjector(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<OddsModel> oddsModelProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.oddsModelProvider = oddsModelProvider;
  }

  public static MembersInjector<OddsPresenter> create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider,
      Provider<OddsModel> oddsModelProvider) {
    return new OddsPresenter_MembersInjector(providerProvider, contextProvider, oddsModelProvider);
  }

  @Override
  public void injectMembers(OddsPresenter instance) {
    // Providers are consulted on each call, so repeated injection may assign different objects
    // unless the providers return the same one.
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectOddsModel(instance, oddsModelProvider.get());
  }

  /**
   * Assigns the field directly, so oddsModel must be accessible from this package. A null
   * oddsModel is stored without a check, and a null instance throws NullPointerException.
   */
  public static void injectOddsModel(OddsPresenter instance, OddsModel oddsModel) {
    instance.oddsModel = oddsModel;
  }
}
