/*
 * Builds BallRecPresenter objects for Dagger and wires in a BallAdModel. get() constructs the
 * presenter with no arguments and injects the lifecycle provider and Context declared by the base
 * presenter. It then sets the model through the members injector's static helper and returns the
 * presenter. Providers are held from construction and read only inside get(), so each call yields
 * a new presenter with newly requested dependencies.
 */
package org.pelribex.livePlay.module.ballInfoChild.ad.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.pelribex.livePlay.module.ballInfoChild.ad.model.BallAdModel;

public final class BallRecPresenter_Factory implements Factory<BallRecPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BallAdModel> modelProvider;

  public BallRecPresenter_Factory(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<BallAdModel> modelProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public BallRecPresenter get() {
    BallRecPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BallRecPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static BallRecPresenter_Factory create(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<BallAdModel> modelProvider) {
    return new BallRecPresenter_Factory(providerProvider, contextProvider, modelProvider);
  }

  /**
   * Creates a presenter whose fields stay unset until get() or a members injector fills them.
   */
  public static BallRecPresenter newInstance() {
    return new BallRecPresenter();
  }
}
