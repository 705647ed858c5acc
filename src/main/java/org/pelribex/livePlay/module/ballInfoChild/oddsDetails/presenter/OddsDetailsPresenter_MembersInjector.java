/*
 * Sets the injectable fields of an existing OddsDetailsPresenter. injectMembers() takes one value
 * from each held provider, passes the lifecycle provider and context to
 * BasePresenter_MembersInjector, and finally sets the model. OddsDetailsPresenter_Factory reuses
 * the static injectModel() when it builds presenters.
 */
package org.pelribex.livePlay.module.ballInfoChild.oddsDetails.presenter;

import android.content.Context;

import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.pelribex.livePlay.module.ballInfoChild.oddsDetails.model.OddsDetailsModel;

public final class OddsDetailsPresenter_MembersInjector implements MembersInjector<OddsDetailsPresenter> {
  private final Provider<LifecycleProvider<?>> providerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<OddsDetailsModel> modelProvider;

  public OddsDetailsPresenter_MembersInjector(Provider<LifecycleProvider<?>> providerProvider,
      Provider<Context> contextProvider, Provider<OddsDetailsModel> modelProvider) {
    this.providerProvider = providerProvider;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<OddsDetailsPresenter> create(
      Provider<LifecycleProvider<?>> providerProvider, Provider<Context> contextProvider,
      Provider<OddsDetailsModel> modelProvider) {
    return new OddsDetailsPresenter_MembersInjector(providerProvider, contextProvider, modelProvider);
  }

  @Override
  public void injectMembers(OddsDetailsPresenter instance) {
    // The providers are read again on each call, so injecting the same presenter twice can replace
    // its fields with different objects.
    BasePresenter_MembersInjector.injectProvider(instance, providerProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectModel(instance, modelProvider.get());
  }

  /**
   * Writes the field directly, so model must be visible from this package. A null model is
   * assigned without a check, and a null instance throws NullPointerException.
   */
  public static void injectModel(OddsDetailsPresenter instance, OddsDetailsModel model) {
    instance.model = model;
  }
}
