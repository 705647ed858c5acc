/*
 * Builds RecommendPresenter objects and fills their three injected fields. get() uses the
 * no-argument constructor, then takes one value from each Provider and assigns them in the order
 * lifecycle provider, Context, RecommendModel. The first two go through the base presenter's
 * injector and the last through RecommendPresenter_MembersInjector.injectModel. Whether two
 * presenters share one RecommendModel depends on what modelProvider returns, not on this class.
 */
package org.pelribex.livePlay.module.recommend.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.pelribex.livePlay.module.recommend.model.RecommendModel;

public final class RecommendPresenter_Factory implements Factory<RecommendPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RecommendModel> modelProvider;

  public RecommendPresenter_Factory(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<RecommendModel> modelProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public RecommendPresenter get() {
    // newInstance() performs no injection, so a caller that uses it directly gets a presenter
    // whose fields are still unset.
    RecommendPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    RecommendPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static RecommendPresenter_Factory create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider,
      Provider<RecommendModel> modelProvider) {
    return new RecommendPresenter_Factory(providerProvider, contextProvider, modelProvider);
  }

  public static RecommendPresenter newInstance() {
    return new RecommendPresenter();
  }
}
