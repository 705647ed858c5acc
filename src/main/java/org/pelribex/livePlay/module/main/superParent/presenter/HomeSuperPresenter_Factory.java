/*
 * Assembles HomeSuperPresenter objects for Dagger. get() builds the presenter with its no-argument
 * constructor. It then injects the lifecycle provider and context through
 * BasePresenter_MembersInjector and the HomeSuperModel through HomeSuperPresenter_MembersInjector.
 * Each stored Provider is called once per presenter.
 */
package org.pelribex.livePlay.module.main.superParent.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.pelribex.livePlay.module.main.superParent.model.HomeSuperModel;

public final class HomeSuperPresenter_Factory implements Factory<HomeSuperPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<HomeSuperModel> modelProvider;

  public HomeSuperPresenter_Factory(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<HomeSuperModel> modelProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomeSuperPresenter get() {
    // The constructor runs before any injection, so the presenter has no injected lifecycle
    // provider, context or model until the three setters below finish.
    HomeSuperPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    HomeSuperPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  /**
   * Each call returns a new factory around the given Providers.
   */
  public static HomeSuperPresenter_Factory create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider,
      Provider<HomeSuperModel> modelProvider) {
    return new HomeSuperPresenter_Factory(providerProvider, contextProvider, modelProvider);
  }

  public static HomeSuperPresenter newInstance() {
    return new HomeSuperPresenter();
  }
}
