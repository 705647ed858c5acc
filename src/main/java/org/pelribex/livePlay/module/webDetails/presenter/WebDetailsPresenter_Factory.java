/*
 * Builds a ready WebDetailsPresenter for Dagger. get constructs one with the no-argument
 * constructor, then injects the lifecycle provider and context held by the base presenter, and
 * finally the presenter's own model. Each call to get draws fresh values from the three Providers,
 * so whether two presenters share a model depends on how modelProvider is bound.
 */
package org.pelribex.livePlay.module.webDetails.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.pelribex.livePlay.module.news.model.NewModels;

public final class WebDetailsPresenter_Factory implements Factory<WebDetailsPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<NewModels> modelProvider;

  public WebDetailsPresenter_Factory(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<NewModels> modelProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public WebDetailsPresenter get() {
    WebDetailsPresenter instance = newInstance();
    // These are the same three injections, in the same order, as
    // WebDetailsPresenter_MembersInjector.injectMembers: the base-class members are set before the
    // subclass's model.
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    WebDetailsPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static WebDetailsPresenter_Factory create(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<NewModels> modelProvider) {
    return new WebDetailsPresenter_Factory(providerProvider, contextProvider, modelProvider);
  }

  public static WebDetailsPresenter newInstance() {
    return new WebDetailsPresenter();
  }
}
