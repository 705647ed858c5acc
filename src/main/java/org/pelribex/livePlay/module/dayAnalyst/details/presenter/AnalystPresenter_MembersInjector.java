/*
 * Fills the injectable fields of an AnalystPresenter that already exists, rather than creating
 * one. injectMembers pulls a lifecycle provider and a context into the base presenter's fields,
 * and a model into the presenter's model field. injectModel is static, so AnalystPresenter_Factory
 * reuses it when it builds presenters itself.
 */
package org.pelribex.livePlay.module.dayAnalyst.details.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.pelribex.livePlay.module.dayAnalyst.details.model.AnalystModel;

public final class AnalystPresenter_MembersInjector implements MembersInjector<AnalystPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AnalystModel> modelProvider;

  public AnalystPresenter_MembersInjector(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<AnalystModel> modelProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<AnalystPresenter> create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider,
      Provider<AnalystModel> modelProvider) {
    return new AnalystPresenter_MembersInjector(providerProvider, contextProvider, modelProvider);
  }

  @Override
  public void injectMembers(AnalystPresenter instance) {
    // The providers are asked afresh on every call, so injecting the same presenter twice replaces
    // all three fields.
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectModel(instance, modelProvider.get());
  }

  public static void injectModel(AnalystPresenter instance, AnalystModel model) {
    // Assigns the field directly, which needs model to be reachable from this package; a null
    // argument is stored as given.
    instance.model = model;
  }
}
