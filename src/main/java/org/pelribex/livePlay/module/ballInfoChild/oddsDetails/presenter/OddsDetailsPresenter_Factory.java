/*
 * Builds ready-to-use OddsDetailsPresenter objects. get() makes a bare presenter with its
 * no-argument constructor and then fills three fields from the providers stored here. The
 * lifecycle provider and context are set through BasePresenter_MembersInjector, and the details
 * model through OddsDetailsPresenter_MembersInjector, so construction and later injection use the
 * same setters.
 */
package org.pelribex.livePlay.module.ballInfoChild.oddsDetails.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.pelribex.livePlay.module.ballInfoChild.oddsDetails.model.OddsDetailsModel;

public final class OddsDetailsPresenter_Factory implements Factory<OddsDetailsPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<OddsDetailsModel> modelProvider;

  public OddsDetailsPresenter_Factory(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<OddsDetailsModel> modelProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public OddsDetailsPresenter get() {
    // Each call yields a new presenter and calls get() on every provider anew, so whether injected
    // values are shared depends on the providers given to the constructor.
    OddsDetailsPresenter instance = newInstance();
    // Base-class fields are injected before the presenter's own model.
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    OddsDetailsPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static OddsDetailsPresenter_Factory create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider,
      Provider<OddsDetailsModel> modelProvider) {
    return new OddsDetailsPresenter_Factory(providerProvider, contextProvider, modelProvider);
  }

  public static OddsDetailsPresenter newInstance() {
    return new OddsDetailsPresenter();
  }
}
