/*
 * Builds AnalystPresenter objects for Dagger. get first constructs the presenter with its
 * no-argument constructor, then fills the base presenter's lifecycle provider and context and the
 * presenter's own model field from the three providers held here. Because these fields are set
 * after construction, the presenter's constructor cannot rely on them.
 */
package org.pelribex.livePlay.module.dayAnalyst.details.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.pelribex.livePlay.module.dayAnalyst.details.model.AnalystModel;

public final class AnalystPresenter_Factory implements Factory<AnalystPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AnalystModel> modelProvider;

  public AnalystPresenter_Factory(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<AnalystModel> modelProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public AnalystPresenter get() {
    AnalystPresenter instance = newInstance();
    // Each provider's get is called once per presenter. Whether presenters share a context or a
    // model depends on what those providers return; a provider backed by AnalystModel_Factory
    // yields a new model each time.
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // The model is written through the members injector's static helper, the same one
    // injectMembers uses, so both paths set the field the same way.
    AnalystPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static AnalystPresenter_Factory create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider,
      Provider<AnalystModel> modelProvider) {
    return new AnalystPresenter_Factory(providerProvider, contextProvider, modelProvider);
  }

  public static AnalystPresenter newInstance() {
    return new AnalystPresenter();
  }
}
