/*
 * Dagger members injector for BaseMvpAct. injectMembers takes a presenter from the provider and
 * writes it into the activity's public presenter field. The static create builds the injector, and
 * injectPresenter sets a presenter that a component already holds.
 */
package com.dradalix.baselibrary.base;

import com.dradalix.baselibrary.mvp.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills BaseMvpAct's presenter field. The field is assigned directly, so it must stay visible to
 * this package.
 */
public final class BaseMvpAct_MembersInjector<P extends BasePresenter<?>>
    implements MembersInjector<BaseMvpAct<P>> {
  private final Provider<P> presenterProvider;

  public BaseMvpAct_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends BasePresenter<?>> MembersInjector<BaseMvpAct<P>> create(
      Provider<P> presenterProvider) {
    return new BaseMvpAct_MembersInjector<P>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseMvpAct<P> instance) {
    // Provider.get() is called on every injection, so whether two screens share a presenter
    // depends on how that provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static <P extends BasePresenter<?>> void injectPresenter(BaseMvpAct<P> instance,
      P presenter) {
    instance.presenter = presenter;
  }
}
