/*
 * Builds fully wired AnchorLiveListPresenter objects for Dagger. The factory keeps three
 * providers, and each get call constructs a presenter with its no-argument constructor, then pulls
 * a lifecycle provider, a context and a model and writes them into it. The first two go through
 * the base presenter's injector and the model through this package's members injector, so the
 * presenter has no dependencies set until get finishes.
 */
package org.pelribex.livePlay.module.attention.anchorLive.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.pelribex.livePlay.module.attention.anchorLive.model.AnchorLiveListModel;

public final class AnchorLiveListPresenter_Factory implements Factory<AnchorLiveListPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AnchorLiveListModel> modelProvider;

  public AnchorLiveListPresenter_Factory(
      Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider,
      Provider<AnchorLiveListModel> modelProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public AnchorLiveListPresenter get() {
    // Each call yields a distinct presenter, and the providers are queried again each time, so
    // their scoping decides whether dependencies are shared between presenters.
    AnchorLiveListPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    AnchorLiveListPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static AnchorLiveListPresenter_Factory create(
      Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider,
      Provider<AnchorLiveListModel> modelProvider) {
    return new AnchorLiveListPresenter_Factory(providerProvider, contextProvider, modelProvider);
  }

  public static AnchorLiveListPresenter newInstance() {
    return new AnchorLiveListPresenter();
  }
}
