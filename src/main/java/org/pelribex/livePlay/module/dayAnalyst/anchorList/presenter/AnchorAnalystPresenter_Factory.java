/*
 * Builds an AnchorAnalystPresenter and gives it its dependencies in one step. get() calls the
 * no-argument constructor, then sets the lifecycle provider and context through
 * BasePresenter_MembersInjector and the server through
 * AnchorAnalystPresenter_MembersInjector.injectServer. The providers are fixed when the factory is
 * made, and each get() queries all three again, producing a separate presenter per call.
 */
package org.pelribex.livePlay.module.dayAnalyst.anchorList.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.pelribex.livePlay.module.dayAnalyst.anchorList.model.AnchorAnalystServer;

public final class AnchorAnalystPresenter_Factory implements Factory<AnchorAnalystPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AnchorAnalystServer> serverProvider;

  public AnchorAnalystPresenter_Factory(
      Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider,
      Provider<AnchorAnalystServer> serverProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.serverProvider = serverProvider;
  }

  @Override
  public AnchorAnalystPresenter get() {
    AnchorAnalystPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    AnchorAnalystPresenter_MembersInjector.injectServer(instance, serverProvider.get());
    return instance;
  }

  public static AnchorAnalystPresenter_Factory create(
      Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider,
      Provider<AnchorAnalystServer> serverProvider) {
    return new AnchorAnalystPresenter_Factory(providerProvider, contextProvider, serverProvider);
  }

  /**
   * Constructs the presenter with no fields set; callers that use this directly must inject the
   * lifecycle provider, context and server themselves.
   */
  public static AnchorAnalystPresenter newInstance() {
    return new AnchorAnalystPresenter();
  }
}
