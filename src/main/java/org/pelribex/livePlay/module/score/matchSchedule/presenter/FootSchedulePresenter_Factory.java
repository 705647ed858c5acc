/*
 * Builds FootSchedulePresenter objects for Dagger. The presenter is constructed with no arguments,
 * then given the base-presenter lifecycle provider and context, and finally its model, a
 * MatchSchedulePresenter. Each value is pulled from the matching provider once per get call.
 */
package org.pelribex.livePlay.module.score.matchSchedule.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.pelribex.livePlay.module.score.matchSchedule.model.MatchSchedulePresenter;

public final class FootSchedulePresenter_Factory implements Factory<FootSchedulePresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  /**
   * Source of the value written to the presenter's model field on each get call.
   */
  private final Provider<MatchSchedulePresenter> modelProvider;

  public FootSchedulePresenter_Factory(
      Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider,
      Provider<MatchSchedulePresenter> modelProvider) {    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;  }

  @Override
  public FootSchedulePresenter get() {    FootSchedulePresenter instance = newInstance();    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    FootSchedulePresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static FootSchedulePresenter_Factory create(
      Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider,
      Provider<MatchSchedulePresenter> modelProvider) {    return new FootSchedulePresenter_Factory(providerProvider, contextProvider, modelProvider);
  }

  public static FootSchedulePresenter newInstance() {    return new FootSchedulePresenter();
  }
}
