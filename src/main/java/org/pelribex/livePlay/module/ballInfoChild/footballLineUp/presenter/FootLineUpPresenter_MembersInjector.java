/*
 * Sets the injectable fields of an already constructed FootLineUpPresenter. injectMembers reads
 * each of the three providers once per call and writes the base-presenter members before the
 * model, the same order that FootLineUpPresenter_Factory.get() uses.
 */
package org.pelribex.livePlay.module.ballInfoChild.footballLineUp.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.pelribex.livePlay.module.ballInfoChild.footballLineUp.model.FootLineUpModel;

public final class FootLineUpPresenter_MembersInjector implements MembersInjector<FootLineUpPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FootLineUpModel> modelProvider;

  public FootLineUpPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider,
      Provider<FootLineUpModel> modelProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<FootLineUpPresenter> create(
      Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider,
      Provider<FootLineUpModel> modelProvider) {
    return new FootLineUpPresenter_MembersInjector(providerProvider, contextProvider, modelProvider);
  }

  @Override
  public void injectMembers(FootLineUpPresenter instance) {
    // Calling this again on the same presenter replaces every injected field with the providers'
    // next values.
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectModel(instance, modelProvider.get());
  }

  /**
   * This is a direct field assignment, so FootLineUpPresenter.model must be reachable from this
   * package; the factory reuses this helper rather than writing the field itself.
   */
  public static void injectModel(FootLineUpPresenter instance, FootLineUpModel model) {
    instance.model = model;
  }
}
