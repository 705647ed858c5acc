/*
 * Fills the injectable fields of an HomePresenter that is already built. injectMembers reads one
 * value from each of the three stored Providers. It writes the lifecycle provider and context
 * through BasePresenter_MembersInjector, then writes the HomeModel into serverMode.
 * HomePresenter_Factory also calls the static injectServerMode.
 */
package org.pelribex.livePlay.module.main.home.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.pelribex.livePlay.module.main.home.model.HomeModel;

public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<HomeModel> serverModeProvider;

  public HomePresenter_MembersInjector(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<HomeModel> serverModeProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.serverModeProvider = serverModeProvider;
  }

  public static MembersInjector<HomePresenter> create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider,
      Provider<HomeModel> serverModeProvider) {
    return new HomePresenter_MembersInjector(providerProvider, contextProvider, serverModeProvider);
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    // Each call asks the Providers again, so whether the presenter gets a shared or a fresh object
    // depends on how those Providers are bound.
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectServerMode(instance, serverModeProvider.get());
  }

  /**
   * Writes the field directly, so serverMode must stay visible from this package.
   */
  public static void injectServerMode(HomePresenter instance, HomeModel serverMode) {
    instance.serverMode = serverMode;
  }
}
