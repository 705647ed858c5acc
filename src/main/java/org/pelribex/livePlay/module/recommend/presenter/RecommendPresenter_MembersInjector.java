/*
 * Injects fields into an existing RecommendPresenter. Each injectMembers call asks every Provider
 * for a value. Calling it twice on one presenter therefore replaces all three fields with whatever
 * the providers return the second time. RecommendPresenter_Factory shares the static injectModel,
 * so both creation paths set the model the same way.
 */
package org.pelribex.livePlay.module.recommend.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.pelribex.livePlay.module.recommend.model.RecommendModel;

public final class RecommendPresenter_MembersInjector implements MembersInjector<RecommendPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RecommendModel> modelProvider;

  public RecommendPresenter_MembersInjector(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<RecommendModel> modelProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<RecommendPresenter> create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider,
      Provider<RecommendModel> modelProvider) {
    return new RecommendPresenter_MembersInjector(providerProvider, contextProvider, modelProvider);
  }

  @Override
  public void injectMembers(RecommendPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectModel(instance, modelProvider.get());
  }

  /**
   * Direct field assignment needs RecommendPresenter.model to be non-private and reachable from
   * this package. The value is stored without checks, including null.
   */
  public static void injectModel(RecommendPresenter instance, RecommendModel model) {
    instance.model = model;
  }
}
