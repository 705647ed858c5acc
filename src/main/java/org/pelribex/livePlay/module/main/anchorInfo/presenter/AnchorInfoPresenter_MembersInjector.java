/*
 * Fills the injectable fields of an existing AnchorInfoPresenter rather than creating one.
 * injectMembers places a lifecycle provider and a context into the base presenter's fields, then
 * an anchor model into the presenter's anchorModel field. The static injectAnchorModel is also
 * called by AnchorInfoPresenter_Factory after it constructs a presenter.
 */
package org.pelribex.livePlay.module.main.anchorInfo.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.pelribex.livePlay.module.main.anchorInfo.model.AnchorInfoModel;

public final class AnchorInfoPresenter_MembersInjector implements MembersInjector<AnchorInfoPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AnchorInfoModel> anchorModelProvider;

  public AnchorInfoPresenter_MembersInjector(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<AnchorInfoModel> anchorModelProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.anchorModelProvider = anchorModelProvider;
  }

  public static MembersInjector<AnchorInfoPresenter> create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider,
      Provider<AnchorInfoModel> anchorModelProvider) {
    return new AnchorInfoPresenter_MembersInjector(providerProvider, contextProvider, anchorModelProvider);
  }

  @Override
  public void injectMembers(AnchorInfoPresenter instance) {
    // Values come from the providers on every call, so repeating injection on the same presenter
    // replaces all three fields.
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectAnchorModel(instance, anchorModelProvider.get());
  }

  public static void injectAnchorModel(AnchorInfoPresenter instance, AnchorInfoModel anchorModel) {
    // Direct assignment means anchorModel must be reachable from this package; a null argument is
    // stored unchanged.
    instance.anchorModel = anchorModel;
  }
}
