/*
 * Builds a ReplayListPresenter and fills its dependencies. get() calls the no-argument
 * constructor, sets the lifecycle provider and context through BasePresenter_MembersInjector, then
 * sets the model through ReplayListPresenter_MembersInjector.injectModel. The three providers are
 * fixed when the factory is made and are queried again on every get() call, so each call returns a
 * new presenter.
 */
package org.pelribex.livePlay.module.ballInfoChild.replay.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.pelribex.livePlay.module.ballInfoChild.leagueList.model.BallLeagueModel;

public final class ReplayListPresenter_Factory implements Factory<ReplayListPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BallLeagueModel> modelProvider;

  public ReplayListPresenter_Factory(
      Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider,
      Provider<BallLeagueModel> modelProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public ReplayListPresenter get() {
    // Base-class fields are set before the model, the same order injectMembers uses, so both
    // routes fill the presenter in the same sequence.
    ReplayListPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    ReplayListPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static ReplayListPresenter_Factory create(
      Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider,
      Provider<BallLeagueModel> modelProvider) {
    return new ReplayListPresenter_Factory(providerProvider, contextProvider, modelProvider);
  }

  public static ReplayListPresenter newInstance() {
    return new ReplayListPresenter();
  }
}
