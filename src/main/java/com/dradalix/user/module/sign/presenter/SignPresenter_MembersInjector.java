/*
 * Injects dependencies into an existing SignPresenter. injectMembers pulls the lifecycle provider
 * and context from their providers and sets them through the base presenter's injector, then sets
 * the SignModel. SignPresenter_Factory calls the same static injectModel after constructing a
 * presenter, which keeps the two paths in step.
 */
package com.dradalix.user.module.sign.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.dradalix.user.module.sign.model.SignModel;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignPresenter_MembersInjector implements MembersInjector<SignPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SignModel> modelProvider;

  public SignPresenter_MembersInjector(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<SignModel> modelProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<SignPresenter> create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider,
      Provider<SignModel> modelProvider) {
    return new SignPresenter_MembersInjector(providerProvider, contextProvider, modelProvider);
  }

  @Override
  public void injectMembers(SignPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectModel(instance, modelProvider.get());
  }

  /**
   * Assigns model directly, so the field cannot be private in SignPresenter. Used here and by
   * SignPresenter_Factory.get.
   */
  public static void injectModel(SignPresenter instance, SignModel model) {
    instance.model = model;
  }
}
