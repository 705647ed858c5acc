/*
 * Builds DataPresenter objects for Dagger from two providers. get() constructs a bare presenter
 * and fills only the base-presenter members, the lifecycle provider and the context, because no
 * DataPresenter-specific member is injected.
 */
package org.pelribex.livePlay.module.ballInfoChild.data.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataPresenter_Factory implements Factory<DataPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  public DataPresenter_Factory(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DataPresenter get() {
    // Each call produces a new presenter, and each of the two providers is read once.
    DataPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static DataPresenter_Factory create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider) {
    return new DataPresenter_Factory(providerProvider, contextProvider);
  }

  /**
   * This only constructs the presenter; its members stay unset until get() injects them.
   */
  public static DataPresenter newInstance() {
    return new DataPresenter();
  }
}
