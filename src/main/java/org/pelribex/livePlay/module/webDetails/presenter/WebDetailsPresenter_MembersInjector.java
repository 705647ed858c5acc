/*
 * Injects members into a WebDetailsPresenter that already exists rather than building one.
 * injectMembers takes a value from each Provider on every call, passes the lifecycle provider and
 * context to the base presenter's injector, then sets model. Calling it again on the same instance
 * overwrites all three fields with newly provided values.
 */
package org.pelribex.livePlay.module.webDetails.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.pelribex.livePlay.module.news.model.NewModels;

public final class WebDetailsPresenter_MembersInjector implements MembersInjector<WebDetailsPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<NewModels> modelProvider;

  public WebDetailsPresenter_MembersInjector(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<NewModels> modelProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<WebDetailsPresenter> create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider,
      Provider<NewModels> modelProvider) {
    return new WebDetailsPresenter_MembersInjector(providerProvider, contextProvider, modelProvider);
  }

  @Override
  public void injectMembers(WebDetailsPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectModel(instance, modelProvider.get());
  }

  /**
   * Static so the factory can set model right after construction without holding an injector. It
   * assigns the field directly, which requires model not to be private.
   */
  public static void injectModel(WebDetailsPresenter instance, NewModels model) {
    instance.model = model;
  }
}
