/*
 * Fills the injectable fields of a FootScorePresenter that already exists, rather than building
 * one. injectMembers writes the two base-presenter fields through BasePresenter_MembersInjector
 * and then the football model. It uses the same order as the factory and pulls one value from each
 * provider per call.
 */
package org.pelribex.livePlay.module.score.football.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.pelribex.livePlay.module.score.football.model.FootScoreModel;

public final class FootScorePresenter_MembersInjector implements MembersInjector<FootScorePresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FootScoreModel> footModelProvider;

  public FootScorePresenter_MembersInjector(
      Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider,
      Provider<FootScoreModel> footModelProvider) {    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.footModelProvider = footModelProvider;  }

  public static MembersInjector<FootScorePresenter> create(
      Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider,
      Provider<FootScoreModel> footModelProvider) {    return new FootScorePresenter_MembersInjector(providerProvider, contextProvider, footModelProvider);
  }

  @Override
  public void injectMembers(FootScorePresenter instance) {    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectFootModel(instance, footModelProvider.get());
  }

  /**
   * This is a direct field write, so footModel must not be private. The factory calls this static
   * method too, so both paths set the field the same way.
   */
  public static void injectFootModel(FootScorePresenter instance, FootScoreModel footModel) {    instance.footModel = footModel;
  }
}
