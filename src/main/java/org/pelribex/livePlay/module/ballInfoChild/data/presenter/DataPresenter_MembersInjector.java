/*
 * Injects an existing DataPresenter using the same two providers as DataPresenter_Factory.
 * injectMembers only delegates to the base presenter's injector, passing the lifecycle provider
 * first and the context second, and sets nothing else.
 */
package org.pelribex.livePlay.module.ballInfoChild.data.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataPresenter_MembersInjector implements MembersInjector<DataPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  public DataPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<DataPresenter> create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider) {
    return new DataPresenter_MembersInjector(providerProvider, contextProvider);
  }

  @Override
  public void injectMembers(DataPresenter instance) {
    // Both providers are read on every call, so a repeated injection replaces the fields with
    // whatever the providers return next.
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
