/*
 * Produces RecordListPresenter objects for Dagger. get makes the presenter with its no-argument
 * constructor, then sets the base presenter's lifecycle provider and context and the presenter's
 * model from the three stored providers. Since injection happens after construction, none of these
 * fields are filled while the constructor runs.
 */
package org.pelribex.livePlay.module.dayAnalyst.recordDetails.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.pelribex.livePlay.module.dayAnalyst.recordDetails.model.RecordListModel;

public final class RecordListPresenter_Factory implements Factory<RecordListPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RecordListModel> modelProvider;

  public RecordListPresenter_Factory(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<RecordListModel> modelProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public RecordListPresenter get() {
    RecordListPresenter instance = newInstance();
    // One get per provider is made for each presenter built. Sharing of context or model between
    // presenters comes only from what the providers return; a RecordListModel_Factory-backed
    // provider gives each presenter a new model.
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // The same static helper that injectMembers calls sets the model here, keeping both injection
    // paths consistent.
    RecordListPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static RecordListPresenter_Factory create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider,
      Provider<RecordListModel> modelProvider) {
    return new RecordListPresenter_Factory(providerProvider, contextProvider, modelProvider);
  }

  public static RecordListPresenter newInstance() {
    return new RecordListPresenter();
  }
}
