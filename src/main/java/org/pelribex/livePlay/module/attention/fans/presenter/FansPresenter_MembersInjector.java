/*
 * Injects dependencies into a FansPresenter created elsewhere, doing the same field setup the
 * presenter factory does after construction. injectMembers fetches a fresh value from each of the
 * three providers on every call and assigns the base fields before the model.
 */
package org.pelribex.livePlay.module.attention.fans.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.pelribex.livePlay.module.attention.fans.model.FansModel;

public final class FansPresenter_MembersInjector implements MembersInjector<FansPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FansModel> modelProvider;

  public FansPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider,
      Provider<FansModel> modelProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<FansPresenter> create(
      Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider,
      Provider<FansModel> modelProvider) {
    return new FansPresenter_MembersInjector(providerProvider, contextProvider, modelProvider);
  }

  @Override
  public void injectMembers(FansPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // Reuses the static setter that FansPresenter_Factory also calls, so the model field is
    // written in one place.
    injectModel(instance, modelProvider.get());
  }

  public static void injectModel(FansPresenter instance, FansModel model) {
    // Plain field assignment, so model must be visible from this package, and a null from the
    // provider is stored unchecked.
    instance.model = model;
  }
}
