/*
 * Fills the dependency fields of an AnchorLiveListPresenter that already exists, using the same
 * three kinds of provider as the presenter factory. injectMembers sets the base presenter's
 * lifecycle provider and context first and the model last, reading each provider anew on every
 * call. The static injectModel is also what the factory calls, so both paths assign the model the
 * same way.
 */
package org.pelribex.livePlay.module.attention.anchorLive.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.pelribex.livePlay.module.attention.anchorLive.model.AnchorLiveListModel;

public final class AnchorLiveListPresenter_MembersInjector implements MembersInjector<AnchorLiveListPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AnchorLiveListModel> modelProvider;

  public AnchorLiveListPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider,
      Provider<AnchorLiveListModel> modelProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<AnchorLiveListPresenter> create(
      Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider,
      Provider<AnchorLiveListModel> modelProvider) {
    return new AnchorLiveListPresenter_MembersInjector(providerProvider, contextProvider, modelProvider);
  }

  @Override
  public void injectMembers(AnchorLiveListPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectModel(instance, modelProvider.get());
  }

  public static void injectModel(AnchorLiveListPresenter instance, AnchorLiveListModel model) {
    // This is a direct field write, so model cannot be private in AnchorLiveListPresenter; no null
    // check is made, and any earlier value is replaced.
    instance.model = model;
  }
}
