/*
 * Builds FansPresenter objects for Dagger from three stored providers. get constructs the
 * presenter empty, then fills its lifecycle provider and context through the base presenter
 * injector and its model through FansPresenter_MembersInjector, in that order.
 */
package org.pelribex.livePlay.module.attention.fans.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.pelribex.livePlay.module.attention.fans.model.FansModel;

public final class FansPresenter_Factory implements Factory<FansPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FansModel> modelProvider;

  public FansPresenter_Factory(
      Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider,
      Provider<FansModel> modelProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public FansPresenter get() {
    // Each call gives a new presenter, and each provider is asked again, so whether dependencies
    // are shared across presenters depends on those providers.
    FansPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    FansPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static FansPresenter_Factory create(
      Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider,
      Provider<FansModel> modelProvider) {
    // Static counterpart of the constructor that keeps no cache, so two calls give two separate
    // factories.
    return new FansPresenter_Factory(providerProvider, contextProvider, modelProvider);
  }

  public static FansPresenter newInstance() {
    return new FansPresenter();
  }
}
