/*
 * Builds HomePresenter objects for Dagger. get() constructs a bare presenter and then fills its
 * fields. BasePresenter_MembersInjector sets the lifecycle provider and context, and
 * HomePresenter_MembersInjector sets the HomeModel. Each get() call pulls a value from each stored
 * Provider.
 */
package org.pelribex.livePlay.module.main.home.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.pelribex.livePlay.module.main.home.model.HomeModel;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<HomeModel> serverModeProvider;

  public HomePresenter_Factory(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<HomeModel> serverModeProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.serverModeProvider = serverModeProvider;
  }

  @Override
  public HomePresenter get() {
    // The fields are set only after construction, so the HomePresenter constructor cannot rely on
    // them. The base-class fields are set before serverMode.
    HomePresenter instance = newInstance();
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    HomePresenter_MembersInjector.injectServerMode(instance, serverModeProvider.get());
    return instance;
  }

  public static HomePresenter_Factory create(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<HomeModel> serverModeProvider) {
    // Returns a new factory on each call, unlike the model factories, which share one instance.
    return new HomePresenter_Factory(providerProvider, contextProvider, serverModeProvider);
  }

  public static HomePresenter newInstance() {
    return new HomePresenter();
  }
}
