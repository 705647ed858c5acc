/*
 * Sets the dependency fields on an AnchorAnalystPresenter that already exists. injectMembers takes
 * one value from each provider passed to create() or the constructor, writes the lifecycle
 * provider and context into the base presenter, then stores the server. The static injectServer is
 * shared with AnchorAnalystPresenter_Factory.get(), so a presenter built by the factory and one
 * injected here have their server set the same way.
 */
package org.pelribex.livePlay.module.dayAnalyst.anchorList.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.pelribex.livePlay.module.dayAnalyst.anchorList.model.AnchorAnalystServer;

public final class AnchorAnalystPresenter_MembersInjector
    implements MembersInjector<AnchorAnalystPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AnchorAnalystServer> serverProvider;

  public AnchorAnalystPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider,
      Provider<AnchorAnalystServer> serverProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.serverProvider = serverProvider;
  }

  public static MembersInjector<AnchorAnalystPresenter> create(
      Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider,
      Provider<AnchorAnalystServer> serverProvider) {
    return new AnchorAnalystPresenter_MembersInjector(providerProvider, contextProvider, serverProvider);
  }

  @Override
  public void injectMembers(AnchorAnalystPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectServer(instance, serverProvider.get());
  }

  /**
   * Plain field assignment: a second call replaces the earlier server, and a null argument is
   * stored as is.
   */
  public static void injectServer(AnchorAnalystPresenter instance, AnchorAnalystServer server) {
    instance.server = server;
  }
}
