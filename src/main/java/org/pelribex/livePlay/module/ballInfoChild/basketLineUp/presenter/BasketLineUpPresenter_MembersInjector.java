/*
 * Populates the fields of a BasketLineUpPresenter built elsewhere. injectMembers() pulls one value
 * from each stored Provider per call. It assigns the base fields first, lifecycle provider then
 * Context, before the BasketLineUpModel. Calling it again on the same presenter requests new
 * values from each provider and overwrites the model field. The presenter factory reuses the
 * static injectModel() instead of this object.
 */
package org.pelribex.livePlay.module.ballInfoChild.basketLineUp.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.pelribex.livePlay.module.ballInfoChild.basketLineUp.model.BasketLineUpModel;

public final class BasketLineUpPresenter_MembersInjector implements MembersInjector<BasketLineUpPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BasketLineUpModel> modelProvider;

  public BasketLineUpPresenter_MembersInjector(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<BasketLineUpModel> modelProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<BasketLineUpPresenter> create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider,
      Provider<BasketLineUpModel> modelProvider) {
    return new BasketLineUpPresenter_MembersInjector(providerProvider, contextProvider, modelProvider);
  }

  @Override
  public void injectMembers(BasketLineUpPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectModel(instance, modelProvider.get());
  }

  /**
   * Direct assignment with no checks, so a null model is stored as given and model must be
   * reachable from this package.
   */
  public static void injectModel(BasketLineUpPresenter instance, BasketLineUpModel model) {
    instance.model = model;
  }
}
