/*
 * Builds FootLineUpPresenter objects for Dagger. get() constructs an empty presenter, writes the
 * lifecycle provider and context through BasePresenter_MembersInjector, then sets the line-up
 * model with FootLineUpPresenter_MembersInjector.injectModel. Changing the injected members
 * therefore affects both this class and that injector.
 */
package org.pelribex.livePlay.module.ballInfoChild.footballLineUp.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.pelribex.livePlay.module.ballInfoChild.footballLineUp.model.FootLineUpModel;

public final class FootLineUpPresenter_Factory implements Factory<FootLineUpPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  /**
   * This is the source of the model passed to injectModel, and it is read once per get().
   */
  private final Provider<FootLineUpModel> modelProvider;

  public FootLineUpPresenter_Factory(
      Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider,
      Provider<FootLineUpModel> modelProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public FootLineUpPresenter get() {
    // Every call creates a new presenter, and each provider's get() runs once for it.
    FootLineUpPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    FootLineUpPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static FootLineUpPresenter_Factory create(
      Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider,
      Provider<FootLineUpModel> modelProvider) {
    return new FootLineUpPresenter_Factory(providerProvider, contextProvider, modelProvider);
  }

  /**
   * This is plain construction with no members set; get() performs the injection.
   */
  public static FootLineUpPresenter newInstance() {
    return new FootLineUpPresenter();
  }
}
