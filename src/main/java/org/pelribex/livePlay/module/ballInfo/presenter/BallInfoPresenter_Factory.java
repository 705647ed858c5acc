/*
 * Builds BallInfoPresenter objects for Dagger. get() creates a presenter with its no-argument
 * constructor, fills in the lifecycle provider and Context declared by the base presenter, then
 * sets the BallModel, and returns it. The three Providers are stored at construction and read only
 * inside get(), so each call gets whatever those providers yield at that moment.
 */
package org.pelribex.livePlay.module.ballInfo.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.pelribex.livePlay.module.ballInfo.model.BallModel;

public final class BallInfoPresenter_Factory implements Factory<BallInfoPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BallModel> modelProvider;

  public BallInfoPresenter_Factory(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<BallModel> modelProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public BallInfoPresenter get() {
    BallInfoPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BallInfoPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static BallInfoPresenter_Factory create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider,
      Provider<BallModel> modelProvider) {
    return new BallInfoPresenter_Factory(providerProvider, contextProvider, modelProvider);
  }

  /**
   * Returns a bare presenter with no fields injected, and get() fills them in right after this
   * call.
   */
  public static BallInfoPresenter newInstance() {
    return new BallInfoPresenter();
  }
}
