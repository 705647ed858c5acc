/*
 * Builds UserFragPresenter objects for the dependency graph. Each get() call makes a presenter
 * with newInstance(), then sets the presenter's fields from the three providers handed to create()
 * or the constructor. The inherited provider and context are set first through
 * BasePresenter_MembersInjector, then the model through UserFragPresenter_MembersInjector.
 */
package org.pelribex.livePlay.module.user.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.pelribex.livePlay.module.user.model.UserFragModel;

public final class UserFragPresenter_Factory implements Factory<UserFragPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserFragModel> modelProvider;

  public UserFragPresenter_Factory(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<UserFragModel> modelProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserFragPresenter get() {
    // The presenter is constructed empty, so every field below must be set before it is returned.
    UserFragPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    UserFragPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static UserFragPresenter_Factory create(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<UserFragModel> modelProvider) {
    return new UserFragPresenter_Factory(providerProvider, contextProvider, modelProvider);
  }

  /**
   * Returns a presenter with nothing injected; provider, context and model stay unset until get()
   * or an injector fills them.
   */
  public static UserFragPresenter newInstance() {
    return new UserFragPresenter();
  }
}
