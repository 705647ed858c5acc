/*
 * Injects an already built BasketMatchPresenter with a lifecycle provider, a Context and a
 * MatchSchedulePresenter held in its model field. injectMembers pulls one value from each Provider
 * and writes them in that order, with the base-class fields going through
 * BasePresenter_MembersInjector. BasketMatchPresenter_Factory also calls the static injectModel,
 * so both construction paths set the model the same way.
 */
package org.pelribex.livePlay.module.score.basketMatch.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.pelribex.livePlay.module.score.matchSchedule.model.MatchSchedulePresenter;

public final class BasketMatchPresenter_MembersInjector implements MembersInjector<BasketMatchPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<MatchSchedulePresenter> modelProvider;

  public BasketMatchPresenter_MembersInjector(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<MatchSchedulePresenter> modelProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<BasketMatchPresenter> create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider,
      Provider<MatchSchedulePresenter> modelProvider) {
    return new BasketMatchPresenter_MembersInjector(providerProvider, contextProvider, modelProvider);
  }

  @Override
  public void injectMembers(BasketMatchPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectModel(instance, modelProvider.get());
  }

  /**
   * Stores the MatchSchedulePresenter directly into BasketMatchPresenter.model, which therefore
   * must be accessible from this package. A null argument is stored unchanged.
   */
  public static void injectModel(BasketMatchPresenter instance, MatchSchedulePresenter model) {
    instance.model = model;
  }
}
