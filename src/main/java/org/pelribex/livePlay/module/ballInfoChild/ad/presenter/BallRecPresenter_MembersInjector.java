/*
 * Injects dependencies into a BallRecPresenter that is already constructed. Each injectMembers()
 * call requests a lifecycle provider, a Context and a BallAdModel from the stored Providers and
 * writes them in that order, the first two through the base presenter's injector. The static
 * injectModel() is shared with the presenter factory, which keeps both construction paths in step.
 */
package org.pelribex.livePlay.module.ballInfoChild.ad.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.pelribex.livePlay.module.ballInfoChild.ad.model.BallAdModel;

public final class BallRecPresenter_MembersInjector implements MembersInjector<BallRecPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BallAdModel> modelProvider;

  public BallRecPresenter_MembersInjector(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<BallAdModel> modelProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<BallRecPresenter> create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider,
      Provider<BallAdModel> modelProvider) {
    return new BallRecPresenter_MembersInjector(providerProvider, contextProvider, modelProvider);
  }

  @Override
  public void injectMembers(BallRecPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectModel(instance, modelProvider.get());
  }

  /**
   * Writes the field directly, so model must be reachable from this package, and a null model is
   * stored as given.
   */
  public static void injectModel(BallRecPresenter instance, BallAdModel model) {
    instance.model = model;
  }
}
