/*
 * Fills the lifecycle provider and context of an already built ScorePresenter, delegating both
 * writes to BasePresenter_MembersInjector. It has no static inject method of its own because it
 * sets nothing beyond those two fields.
 */
package org.pelribex.livePlay.module.score.list.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScorePresenter_MembersInjector implements MembersInjector<ScorePresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  public ScorePresenter_MembersInjector(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider) {    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;  }

  public static MembersInjector<ScorePresenter> create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider) {    return new ScorePresenter_MembersInjector(providerProvider, contextProvider);
  }

  @Override
  public void injectMembers(ScorePresenter instance) {    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
