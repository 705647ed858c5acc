/*
 * Injects into a LeaguePresenter that was already created elsewhere. injectMembers sets the
 * lifecycle provider and context via the base-presenter injector, then the server, each from its
 * own provider. This matches the order used by LeaguePresenter_Factory.
 */
package org.pelribex.livePlay.module.score.league.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.pelribex.livePlay.module.score.league.server.LeagueServer;

public final class LeaguePresenter_MembersInjector implements MembersInjector<LeaguePresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LeagueServer> serverProvider;

  public LeaguePresenter_MembersInjector(
      Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider,
      Provider<LeagueServer> serverProvider) {    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.serverProvider = serverProvider;  }

  public static MembersInjector<LeaguePresenter> create(
      Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider,
      Provider<LeagueServer> serverProvider) {    return new LeaguePresenter_MembersInjector(providerProvider, contextProvider, serverProvider);
  }

  @Override
  public void injectMembers(LeaguePresenter instance) {    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectServer(instance, serverProvider.get());
  }

  /**
   * This is a plain field assignment, so server must be reachable from this package. A null server
   * is stored as is, with no check here.
   */
  public static void injectServer(LeaguePresenter instance, LeagueServer server) {    instance.server = server;
  }
}
