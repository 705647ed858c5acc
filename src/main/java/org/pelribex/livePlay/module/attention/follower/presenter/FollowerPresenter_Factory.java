/*
 * Builds FollowerPresenter objects for Dagger. The constructor stores the three providers it is
 * given, and each get call constructs an empty presenter and injects a lifecycle provider, a
 * context and a model into it, asking every provider afresh.
 */
package org.pelribex.livePlay.module.attention.follower.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.pelribex.livePlay.module.attention.follower.model.FollowerModel;

public final class FollowerPresenter_Factory implements Factory<FollowerPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FollowerModel> modelProvider;

  public FollowerPresenter_Factory(
      Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider,
      Provider<FollowerModel> modelProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public FollowerPresenter get() {
    FollowerPresenter instance = newInstance();
    // Base presenter fields go in first through their own injector, then the follower model goes
    // in through FollowerPresenter_MembersInjector's static setter.
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    FollowerPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static FollowerPresenter_Factory create(
      Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider,
      Provider<FollowerModel> modelProvider) {
    return new FollowerPresenter_Factory(providerProvider, contextProvider, modelProvider);
  }

  /**
   * Returns a presenter with none of the three fields set; only get fills them.
   */
  public static FollowerPresenter newInstance() {
    return new FollowerPresenter();
  }
}
