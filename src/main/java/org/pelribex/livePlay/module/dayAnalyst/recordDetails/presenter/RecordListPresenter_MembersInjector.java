/*
 * Injects fields into a RecordListPresenter created elsewhere, without constructing it.
 * injectMembers sets the base presenter's lifecycle provider and context, then the presenter's
 * model, each from its own provider. The static injectModel is shared with
 * RecordListPresenter_Factory, which calls it after building a presenter.
 */
package org.pelribex.livePlay.module.dayAnalyst.recordDetails.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.pelribex.livePlay.module.dayAnalyst.recordDetails.model.RecordListModel;

public final class RecordListPresenter_MembersInjector implements MembersInjector<RecordListPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RecordListModel> modelProvider;

  public RecordListPresenter_MembersInjector(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<RecordListModel> modelProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<RecordListPresenter> create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider,
      Provider<RecordListModel> modelProvider) {
    return new RecordListPresenter_MembersInjector(providerProvider, contextProvider, modelProvider);
  }

  @Override
  public void injectMembers(RecordListPresenter instance) {
    // Every call fetches new values from the providers, so a second injection of the same
    // presenter overwrites all three fields.
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectModel(instance, modelProvider.get());
  }

  public static void injectModel(RecordListPresenter instance, RecordListModel model) {
    // A plain field assignment, so model must be accessible from this package; passing null leaves
    // the field null.
    instance.model = model;
  }
}
