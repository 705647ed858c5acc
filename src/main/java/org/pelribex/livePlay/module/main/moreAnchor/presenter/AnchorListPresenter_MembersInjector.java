/*
 * Injects fields into an AnchorListPresenter that was built elsewhere. injectMembers takes one
 * value from each stored Provider and passes the lifecycle provider and context to
 * BasePresenter_MembersInjector. It then stores the AnchorListModel in the presenter's
 * anchorListModel field. AnchorListPresenter_Factory reuses only the static injectAnchorListModel.
 */
package org.pelribex.livePlay.module.main.moreAnchor.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.pelribex.livePlay.module.main.moreAnchor.model.AnchorListModel;

public final class AnchorListPresenter_MembersInjector implements MembersInjector<AnchorListPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AnchorListModel> anchorListModelProvider;

  public AnchorListPresenter_MembersInjector(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<AnchorListModel> anchorListModelProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.anchorListModelProvider = anchorListModelProvider;
  }

  /**
   * Wraps the three Providers without calling them. Their values are fetched only when
   * injectMembers runs.
   */
  public static MembersInjector<AnchorListPresenter> create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider,
      Provider<AnchorListModel> anchorListModelProvider) {
    return new AnchorListPresenter_MembersInjector(providerProvider, contextProvider, anchorListModelProvider);
  }

  @Override
  public void injectMembers(AnchorListPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectAnchorListModel(instance, anchorListModelProvider.get());
  }

  /**
   * Assigns the field directly, which needs anchorListModel to be non-private and in this package.
   * A null argument is stored as it is.
   */
  public static void injectAnchorListModel(AnchorListPresenter instance,
      AnchorListModel anchorListModel) {
    instance.anchorListModel = anchorListModel;
  }
}
