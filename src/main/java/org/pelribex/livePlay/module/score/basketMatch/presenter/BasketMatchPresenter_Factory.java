/*
 * Creates BasketMatchPresenter objects and injects them. The model dependency here is a
 * MatchSchedulePresenter from the matchSchedule model package, not a basketMatch type. get()
 * constructs the presenter and reads each Provider once per call. It writes the lifecycle provider
 * and Context through the base presenter's injector, and the MatchSchedulePresenter through
 * BasketMatchPresenter_MembersInjector.injectModel.
 */
package org.pelribex.livePlay.module.score.basketMatch.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.pelribex.livePlay.module.score.matchSchedule.model.MatchSchedulePresenter;

public final class BasketMatchPresenter_Factory implements Factory<BasketMatchPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<MatchSchedulePresenter> modelProvider;

  public BasketMatchPresenter_Factory(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<MatchSchedulePresenter> modelProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public BasketMatchPresenter get() {
    // Fields are written only after construction, so the presenter's constructor would see model,
    // provider and context unset.
    BasketMatchPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasketMatchPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  /**
   * Each call yields a separate factory that keeps the three providers unchanged.
   */
  public static BasketMatchPresenter_Factory create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider,
      Provider<MatchSchedulePresenter> modelProvider) {
    return new BasketMatchPresenter_Factory(providerProvider, contextProvider, modelProvider);
  }

  public static BasketMatchPresenter newInstance() {
    return new BasketMatchPresenter();
  }
}
