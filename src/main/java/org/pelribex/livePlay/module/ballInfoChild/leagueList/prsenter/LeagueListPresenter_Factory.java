/*
 * Builds ready-to-use LeagueListPresenter objects. get() creates a bare presenter with the
 * no-argument constructor, then fills its fields from the three providers this factory holds. The
 * lifecycle provider and context go through BasePresenter_MembersInjector, and the league model
 * goes through LeagueListPresenter_MembersInjector, so this factory and that injector share one
 * field-setting path.
 */
package org.pelribex.livePlay.module.ballInfoChild.leagueList.prsenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.pelribex.livePlay.module.ballInfoChild.leagueList.model.BallLeagueModel;

public final class LeagueListPresenter_Factory implements Factory<LeagueListPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BallLeagueModel> modelProvider;

  public LeagueListPresenter_Factory(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<BallLeagueModel> modelProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public LeagueListPresenter get() {
    // Each call makes a new presenter and calls get() on every provider again, so whether values
    // are shared between presenters depends on the providers passed in.
    LeagueListPresenter instance = newInstance();
    // Base-class fields are set before the presenter's own model field.
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    LeagueListPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static LeagueListPresenter_Factory create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider,
      Provider<BallLeagueModel> modelProvider) {
    return new LeagueListPresenter_Factory(providerProvider, contextProvider, modelProvider);
  }

  public static LeagueListPresenter newInstance() {
    return new LeagueListPresenter();
  }
}
