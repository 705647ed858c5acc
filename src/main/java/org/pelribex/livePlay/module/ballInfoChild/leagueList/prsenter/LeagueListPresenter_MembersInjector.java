/*
 * Sets the injectable fields of a LeagueListPresenter that already exists. injectMembers() pulls
 * one value from each held provider, writes the lifecycle provider and context through
 * BasePresenter_MembersInjector, and then sets the model. LeagueListPresenter_Factory reuses the
 * static injectModel() for its own setup.
 */
package org.pelribex.livePlay.module.ballInfoChild.leagueList.prsenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.pelribex.livePlay.module.ballInfoChild.leagueList.model.BallLeagueModel;

public final class LeagueListPresenter_MembersInjector implements MembersInjector<LeagueListPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BallLeagueModel> modelProvider;

  public LeagueListPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider,
      Provider<BallLeagueModel> modelProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<LeagueListPresenter> create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider,
      Provider<BallLeagueModel> modelProvider) {
    return new LeagueListPresenter_MembersInjector(providerProvider, contextProvider, modelProvider);
  }

  @Override
  public void injectMembers(LeagueListPresenter instance) {
    // The providers are read on every call, so injecting twice can assign different objects if the
    // providers are not scoped.
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectModel(instance, modelProvider.get());
  }

  /**
   * Writes the field directly, so model must be visible from this package. There is no null check:
   * a null model is stored as is, and a null instance throws NullPointerException.
   */
  public static void injectModel(LeagueListPresenter instance, BallLeagueModel model) {
    instance.model = model;
  }
}
