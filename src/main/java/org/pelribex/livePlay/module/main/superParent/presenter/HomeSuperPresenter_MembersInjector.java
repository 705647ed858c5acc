/*
 * Fills the fields of an existing HomeSuperPresenter. injectMembers fetches one value from each of
 * the three stored Providers and hands the lifecycle provider and context to
 * BasePresenter_MembersInjector. It then stores the HomeSuperModel in the model field.
 * HomeSuperPresenter_Factory shares the static injectModel.
 */
package org.pelribex.livePlay.module.main.superParent.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.pelribex.livePlay.module.main.superParent.model.HomeSuperModel;

public final class HomeSuperPresenter_MembersInjector implements MembersInjector<HomeSuperPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<HomeSuperModel> modelProvider;

  public HomeSuperPresenter_MembersInjector(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<HomeSuperModel> modelProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<HomeSuperPresenter> create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider,
      Provider<HomeSuperModel> modelProvider) {
    return new HomeSuperPresenter_MembersInjector(providerProvider, contextProvider, modelProvider);
  }

  @Override
  public void injectMembers(HomeSuperPresenter instance) {
    // Calling injectMembers again on the same presenter asks the Providers again and replaces the
    // model field.
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectModel(instance, modelProvider.get());
  }

  /**
   * Writes the field directly, so model must be visible from this package. A null model is stored
   * without a check.
   */
  public static void injectModel(HomeSuperPresenter instance, HomeSuperModel model) {
    instance.model = model;
  }
}
