/*
 * Gives a RecommendFrag a RecommendPresenter whose base fields, a lifecycle provider and a
 * context, are taken from a parent ActivityComponent, and whose model is a new RecommendModel. Use
 * builder(), then activityComponent with a non-null parent, then build. After that, inject may be
 * called any number of times, creating a separate presenter and model each time.
 */
package org.pelribex.livePlay.injection.component;

import com.dradalix.baselibrary.base.BaseMvpFrag_MembersInjector;
import com.dradalix.baselibrary.injection.component.ActivityComponent;
import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;

import dagger.internal.Preconditions;

import org.pelribex.livePlay.module.recommend.RecommendFrag;
import org.pelribex.livePlay.module.recommend.model.RecommendModel;
import org.pelribex.livePlay.module.recommend.presenter.RecommendPresenter;
import org.pelribex.livePlay.module.recommend.presenter.RecommendPresenter_Factory;
import org.pelribex.livePlay.module.recommend.presenter.RecommendPresenter_MembersInjector;

public final class DaggerRecommendComponent implements RecommendComponent {
  /**
   * Copied out of the Builder at construction, so calling the Builder again after build does not
   * change this component.
   */
  private final ActivityComponent activityComponent;

  private DaggerRecommendComponent(Builder builder) {
    this.activityComponent = builder.activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(RecommendFrag recommendFrag) {
    injectRecommendFrag(recommendFrag);
  }

  private RecommendPresenter getRecommendPresenter() {
    // Returns a presenter that is fully filled in, since injectRecommendPresenter runs before the
    // value is returned.
    return injectRecommendPresenter(RecommendPresenter_Factory.newInstance());
  }

  private RecommendPresenter injectRecommendPresenter(RecommendPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(
        instance,
        Preconditions.checkNotNull(
            activityComponent.lifeCycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    // The context is injected after the provider; a null from either parent method stops here with
    // a NullPointerException.
    BasePresenter_MembersInjector.injectContext(
        instance,
        Preconditions.checkNotNull(
            activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    RecommendPresenter_MembersInjector.injectModel(instance, new RecommendModel());
    return instance;
  }

  private RecommendFrag injectRecommendFrag(RecommendFrag instance) {
    // The fragment receives the presenter only after all its fields are set.
    BaseMvpFrag_MembersInjector.injectPresenter(instance, getRecommendPresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {}

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public RecommendComponent build() {
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerRecommendComponent(this);
    }
  }
}
