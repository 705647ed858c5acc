/*
 * Dagger members injector for BaseMvpFrag. injectMembers takes a presenter from the provider and
 * writes it into the fragment's public presenter field. The static create builds the injector, and
 * injectPresenter sets a presenter that a component already holds.
 */
package com.dradalix.baselibrary.base;

import com.dradalix.baselibrary.mvp.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills BaseMvpFrag's presenter field. The field is assigned directly, so it must stay visible to
 * this package.
 */
public final class BaseMvpFrag_MembersInjector<P extends BasePresenter<?>>
    implements MembersInjector<BaseMvpFrag<P>> {
  private final Provider<P> presenterProvider;

  public BaseMvpFrag_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends BasePresenter<?>> MembersInjector<BaseMvpFrag<P>> create(
      Provider<P> presenterProvider) {
    return new BaseMvpFrag_MembersInjector<P>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseMvpFrag<P> instance) {
    // Provider.get() is called on every injection, so whether two fragments share a presenter
    // depends on how that provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static <P extends BasePresenter<?>> void injectPresenter(BaseMvpFrag<P> instance,
      P presenter) {
    instance.presenter = presenter;
  }
}
