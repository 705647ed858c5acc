/*
 * Builds LeaguePresenter objects for Dagger. get constructs the presenter with no arguments, then
 * sets the base-presenter lifecycle provider and context and finally the server field. It takes
 * one value from each stored provider per call.
 */
package org.pelribex.livePlay.module.score.league.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.pelribex.livePlay.module.score.league.server.LeagueServer;

public final class LeaguePresenter_Factory implements Factory<LeaguePresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LeagueServer> serverProvider;

  public LeaguePresenter_Factory(
      Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider,
      Provider<LeagueServer> serverProvider) {    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.serverProvider = serverProvider;  }

  @Override
  public LeaguePresenter get() {    LeaguePresenter instance = newInstance();    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // The server is set through LeaguePresenter_MembersInjector, so this factory and member
    // injection assign the field by one shared method.
    LeaguePresenter_MembersInjector.injectServer(instance, serverProvider.get());
    return instance;
  }

  public static LeaguePresenter_Factory create(
      Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider,
      Provider<LeagueServer> serverProvider) {    return new LeaguePresenter_Factory(providerProvider, contextProvider, serverProvider);
  }

  public static LeaguePresenter newInstance() {    return new LeaguePresenter();
  }
}
