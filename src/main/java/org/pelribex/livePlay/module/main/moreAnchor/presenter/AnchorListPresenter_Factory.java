/*
 * Produces AnchorListPresenter objects for Dagger from three stored Providers. get() first builds
 * the presenter with its no-argument constructor. It then sets the base presenter's lifecycle
 * provider and context, and finally sets the AnchorListModel through the static setter of
 * AnchorListPresenter_MembersInjector.
 */
package org.pelribex.livePlay.module.main.moreAnchor.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.pelribex.livePlay.module.main.moreAnchor.model.AnchorListModel;

public final class AnchorListPresenter_Factory implements Factory<AnchorListPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AnchorListModel> anchorListModelProvider;

  public AnchorListPresenter_Factory(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<AnchorListModel> anchorListModelProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.anchorListModelProvider = anchorListModelProvider;
  }

  @Override
  public AnchorListPresenter get() {
    // Injection happens after the constructor returns, so code in the AnchorListPresenter
    // constructor sees none of the injected values yet.
    AnchorListPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    AnchorListPresenter_MembersInjector.injectAnchorListModel(instance, anchorListModelProvider.get());
    return instance;
  }

  /**
   * Each call wraps the given Providers in a new factory. None of the Providers is called until
   * get() runs.
   */
  public static AnchorListPresenter_Factory create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider,
      Provider<AnchorListModel> anchorListModelProvider) {
    return new AnchorListPresenter_Factory(providerProvider, contextProvider, anchorListModelProvider);
  }

  public static AnchorListPresenter newInstance() {
    return new AnchorListPresenter();
  }
}
