/*
 * Builds FootScorePresenter objects for Dagger. The constructor keeps three providers. On each
 * call, get creates the presenter with its no-argument constructor, then fills the base-presenter
 * lifecycle provider and context, and finally the football model field. It pulls one value from
 * each provider per call. Nothing is cached here, so whether two presenters share a model depends
 * on what the model provider returns.
 */
package org.pelribex.livePlay.module.score.football.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.pelribex.livePlay.module.score.football.model.FootScoreModel;

public final class FootScorePresenter_Factory implements Factory<FootScorePresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FootScoreModel> footModelProvider;

  public FootScorePresenter_Factory(
      Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider,
      Provider<FootScoreModel> footModelProvider) {    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.footModelProvider = footModelProvider;  }

  @Override
  public FootScorePresenter get() {    FootScorePresenter instance = newInstance();    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    FootScorePresenter_MembersInjector.injectFootModel(instance, footModelProvider.get());
    return instance;
  }

  public static FootScorePresenter_Factory create(
      Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider,
      Provider<FootScoreModel> footModelProvider) {    return new FootScorePresenter_Factory(providerProvider, contextProvider, footModelProvider);
  }

  public static FootScorePresenter newInstance() {    return new FootScorePresenter();
  }
}
