/*
 * Fills the dependency fields of a ReplayListPresenter that already exists. injectMembers takes
 * one value from each stored provider, writes the lifecycle provider and context into the base
 * presenter, then writes the model. The static injectModel is also called by
 * ReplayListPresenter_Factory.get(), so a presenter built by the factory and one injected here
 * have their model set the same way.
 */
package org.pelribex.livePlay.module.ballInfoChild.replay.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.pelribex.livePlay.module.ballInfoChild.leagueList.model.BallLeagueModel;

public final class ReplayListPresenter_MembersInjector
    implements MembersInjector<ReplayListPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BallLeagueModel> modelProvider;

  public ReplayListPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider,
      Provider<BallLeagueModel> modelProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<ReplayListPresenter> create(
      Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider,
      Provider<BallLeagueModel> modelProvider) {
    return new ReplayListPresenter_MembersInjector(providerProvider, contextProvider, modelProvider);
  }

  @Override
  public void injectMembers(ReplayListPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectModel(instance, modelProvider.get());
  }

  /**
   * Writes straight to the presenter's model field with no null check, so a second call replaces
   * the earlier model and a null argument is stored as is.
   */
  public static void injectModel(ReplayListPresenter instance, BallLeagueModel model) {
    instance.model = model;
  }
}
