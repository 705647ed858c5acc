/*
 * Fills the injectable fields of a BallInfoPresenter that already exists, rather than creating
 * one. injectMembers() asks each stored Provider for a value. It writes the lifecycle provider and
 * Context through the base presenter's injector, then the BallModel through injectModel(). The
 * presenter factory calls injectModel() directly after its own construction, so both paths set the
 * same three fields in the same order.
 */
package org.pelribex.livePlay.module.ballInfo.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.pelribex.livePlay.module.ballInfo.model.BallModel;

public final class BallInfoPresenter_MembersInjector implements MembersInjector<BallInfoPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BallModel> modelProvider;

  public BallInfoPresenter_MembersInjector(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<BallModel> modelProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<BallInfoPresenter> create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider,
      Provider<BallModel> modelProvider) {
    return new BallInfoPresenter_MembersInjector(providerProvider, contextProvider, modelProvider);
  }

  @Override
  public void injectMembers(BallInfoPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectModel(instance, modelProvider.get());
  }

  /**
   * Assigns the field directly, so model must stay visible within this package.
   */
  public static void injectModel(BallInfoPresenter instance, BallModel model) {
    instance.model = model;
  }
}
