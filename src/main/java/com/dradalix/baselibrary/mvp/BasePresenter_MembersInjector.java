/*
 * Fills a BasePresenter's provider and context fields from two Providers. injectMembers asks each
 * Provider for a value on every call, so whether presenters share one LifecycleProvider or Context
 * depends on the Providers passed to create. The static inject methods write a single field
 * directly, which requires those fields to be visible from this package.
 */
package com.dradalix.baselibrary.mvp;

import android.content.Context;

import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePresenter_MembersInjector<T extends BaseView>
    implements MembersInjector<BasePresenter<T>> {
  private final Provider<LifecycleProvider<?>> providerProvider;
  private final Provider<Context> contextProvider;

  public BasePresenter_MembersInjector(
          Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
  }

  public static <T extends BaseView> MembersInjector<BasePresenter<T>> create(
          Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider) {
    return new BasePresenter_MembersInjector<T>(providerProvider, contextProvider);
  }

  @Override
  public void injectMembers(BasePresenter<T> instance) {
    // There is no null check on either value; whatever each Provider returns is stored as is.
    injectProvider(instance, providerProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static <T extends BaseView> void injectProvider(
          BasePresenter<T> instance, LifecycleProvider<?> provider) {
    instance.provider = provider;
  }

  public static <T extends BaseView> void injectContext(BasePresenter<T> instance, Context context) {
    instance.context = context;
  }
}
