/*
 * Sets the injectable fields of a FootSchedulePresenter that already exists. injectMembers writes
 * the lifecycle provider and context through BasePresenter_MembersInjector, then the model. This
 * is the same order as FootSchedulePresenter_Factory.get, which also reuses injectModel below.
 */
package org.pelribex.livePlay.module.score.matchSchedule.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.pelribex.livePlay.module.score.matchSchedule.model.MatchSchedulePresenter;

public final class FootSchedulePresenter_MembersInjector implements MembersInjector<FootSchedulePresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<MatchSchedulePresenter> modelProvider;

  public FootSchedulePresenter_MembersInjector(
      Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider,
      Provider<MatchSchedulePresenter> modelProvider) {    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;  }

  public static MembersInjector<FootSchedulePresenter> create(
      Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider,
      Provider<MatchSchedulePresenter> modelProvider) {    return new FootSchedulePresenter_MembersInjector(providerProvider, contextProvider, modelProvider);
  }

  @Override
  public void injectMembers(FootSchedulePresenter instance) {    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectModel(instance, modelProvider.get());
  }

  /**
   * This is a direct field write, so model must stay accessible from this package. A null value is
   * stored without any check.
   */
  public static void injectModel(
      FootSchedulePresenter instance, MatchSchedulePresenter model) {    instance.model = model;
  }
}
