/*
 * Sets the dependency fields of an existing FollowerPresenter from three providers of the same
 * kinds FollowerPresenter_Factory holds. injectMembers reads each provider once per call and
 * assigns the lifecycle provider, the context and then the model, so calling it twice replaces all
 * three values.
 */
package org.pelribex.livePlay.module.attention.follower.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.pelribex.livePlay.module.attention.follower.model.FollowerModel;

public final class FollowerPresenter_MembersInjector implements MembersInjector<FollowerPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FollowerModel> modelProvider;

  public FollowerPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider,
      Provider<FollowerModel> modelProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<FollowerPresenter> create(
      Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider,
      Provider<FollowerModel> modelProvider) {
    return new FollowerPresenter_MembersInjector(providerProvider, contextProvider, modelProvider);
  }

  @Override
  public void injectMembers(FollowerPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // Delegates to the static injectModel, which the factory also uses, so both routes write the
    // field the same way.
    injectModel(instance, modelProvider.get());
  }

  public static void injectModel(FollowerPresenter instance, FollowerModel model) {
    // Direct assignment requires model to be non-private in FollowerPresenter; the passed value is
    // stored as is, null included.
    instance.model = model;
  }
}
