/*
 * Creates a DayRecommendPresenter and fills its fields. get() calls the no-argument constructor,
 * sets the lifecycle provider and context through BasePresenter_MembersInjector, then sets the day
 * server through DayRecommendPresenter_MembersInjector.injectDayServer. Each of the three
 * providers held since construction is asked for a value on every get() call, and every call
 * returns a new presenter.
 */
package org.pelribex.livePlay.module.dayAnalyst.dayRecommend.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.pelribex.livePlay.module.dayAnalyst.dayRecommend.model.DayRecommendServer;

public final class DayRecommendPresenter_Factory implements Factory<DayRecommendPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DayRecommendServer> dayServerProvider;

  public DayRecommendPresenter_Factory(
      Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider,
      Provider<DayRecommendServer> dayServerProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.dayServerProvider = dayServerProvider;
  }

  @Override
  public DayRecommendPresenter get() {
    DayRecommendPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // The day server is set after the base-class fields, the same order
    // DayRecommendPresenter_MembersInjector.injectMembers follows.
    DayRecommendPresenter_MembersInjector.injectDayServer(instance, dayServerProvider.get());
    return instance;
  }

  public static DayRecommendPresenter_Factory create(
      Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider,
      Provider<DayRecommendServer> dayServerProvider) {
    return new DayRecommendPresenter_Factory(providerProvider, contextProvider, dayServerProvider);
  }

  /**
   * Returns a presenter with no dependencies set; get() is the path that also fills the lifecycle
   * provider, context and day server.
   */
  public static DayRecommendPresenter newInstance() {
    return new DayRecommendPresenter();
  }
}
