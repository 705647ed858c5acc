/*
 * Produces BasketLineUpPresenter objects with their dependencies wired in. get() creates the
 * presenter and sets the lifecycle provider and Context through the base presenter's injector. It
 * then assigns the BasketLineUpModel with the members injector's helper. The Providers are
 * captured when create() or the constructor runs but are not read until get(), and each get()
 * returns a distinct presenter.
 */
package org.pelribex.livePlay.module.ballInfoChild.basketLineUp.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.pelribex.livePlay.module.ballInfoChild.basketLineUp.model.BasketLineUpModel;

public final class BasketLineUpPresenter_Factory implements Factory<BasketLineUpPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BasketLineUpModel> modelProvider;

  public BasketLineUpPresenter_Factory(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<BasketLineUpModel> modelProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public BasketLineUpPresenter get() {
    BasketLineUpPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasketLineUpPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static BasketLineUpPresenter_Factory create(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<BasketLineUpModel> modelProvider) {
    return new BasketLineUpPresenter_Factory(providerProvider, contextProvider, modelProvider);
  }

  /**
   * Leaves every injected field unset, and get() calls this before injecting.
   */
  public static BasketLineUpPresenter newInstance() {
    return new BasketLineUpPresenter();
  }
}
