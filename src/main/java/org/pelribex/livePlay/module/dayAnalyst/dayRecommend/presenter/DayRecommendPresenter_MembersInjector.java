/*
 * Injects dependencies into a DayRecommendPresenter that was constructed elsewhere. injectMembers
 * reads each stored provider once per call, writes the lifecycle provider and context into the
 * base presenter, and then writes the day server. Calling it twice on one instance repeats every
 * lookup and sets the fields again. The static injectDayServer is the same setter that
 * DayRecommendPresenter_Factory.get() uses.
 */
package org.pelribex.livePlay.module.dayAnalyst.dayRecommend.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.pelribex.livePlay.module.dayAnalyst.dayRecommend.model.DayRecommendServer;

public final class DayRecommendPresenter_MembersInjector
    implements MembersInjector<DayRecommendPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DayRecommendServer> dayServerProvider;

  public DayRecommendPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider,
      Provider<DayRecommendServer> dayServerProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.dayServerProvider = dayServerProvider;
  }

  public static MembersInjector<DayRecommendPresenter> create(
      Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider,
      Provider<DayRecommendServer> dayServerProvider) {
    return new DayRecommendPresenter_MembersInjector(providerProvider, contextProvider, dayServerProvider);
  }

  @Override
  public void injectMembers(DayRecommendPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectDayServer(instance, dayServerProvider.get());
  }

  /**
   * Assigns the dayServer field directly with no null check, so whatever value is passed,
   * including null, replaces the current one.
   */
  public static void injectDayServer(DayRecommendPresenter instance,
      DayRecommendServer dayServer) {
    instance.dayServer = dayServer;
  }
}
