/*
 * Creates AnchorInfoPresenter objects for Dagger. get builds the presenter with its no-argument
 * constructor, then sets the base presenter's lifecycle provider and context and the presenter's
 * anchorModel field from the three providers kept here. The constructor runs before any of these
 * fields are injected, so it cannot depend on them.
 */
package org.pelribex.livePlay.module.main.anchorInfo.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.pelribex.livePlay.module.main.anchorInfo.model.AnchorInfoModel;

public final class AnchorInfoPresenter_Factory implements Factory<AnchorInfoPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AnchorInfoModel> anchorModelProvider;

  public AnchorInfoPresenter_Factory(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<AnchorInfoModel> anchorModelProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.anchorModelProvider = anchorModelProvider;
  }

  @Override
  public AnchorInfoPresenter get() {
    AnchorInfoPresenter instance = newInstance();
    // Each provider is queried once per presenter. Whether presenters share a context or anchor
    // model depends on those providers; if AnchorInfoModel_Factory backs the model provider, each
    // presenter gets a separate model.
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // The anchorModel field is set through the members injector's static helper, the same code
    // injectMembers uses, so the field is filled identically on both paths.
    AnchorInfoPresenter_MembersInjector.injectAnchorModel(instance, anchorModelProvider.get());
    return instance;
  }

  public static AnchorInfoPresenter_Factory create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider,
      Provider<AnchorInfoModel> anchorModelProvider) {
    return new AnchorInfoPresenter_Factory(providerProvider, contextProvider, anchorModelProvider);
  }

  public static AnchorInfoPresenter newInstance() {
    return new AnchorInfoPresenter();
  }
}
