/*
 * Builds ScorePresenter objects for Dagger. Unlike the other presenter factories here, it sets
 * only the two base-presenter fields, the lifecycle provider and the context. It has no
 * presenter-specific dependency to supply.
 */
package org.pelribex.livePlay.module.score.list.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScorePresenter_Factory implements Factory<ScorePresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  public ScorePresenter_Factory(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider) {    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;  }

  @Override
  public ScorePresenter get() {    ScorePresenter instance = newInstance();    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static ScorePresenter_Factory create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider) {    return new ScorePresenter_Factory(providerProvider, contextProvider);
  }

  public static ScorePresenter newInstance() {    return new ScorePresenter();
  }
}
