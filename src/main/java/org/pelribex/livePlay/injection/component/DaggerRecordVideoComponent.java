/*
 * Builds a DayRecommendPresenter for every RecordVideoFrag passed to inject. It pulls the
 * presenter's lifecycle provider and context from the parent ActivityComponent and gives it a new
 * DayRecommendServer through injectDayServer. The component keeps only the parent, which the
 * Builder must receive before build, and the fragment is handed the presenter once the presenter
 * is complete.
 */
package org.pelribex.livePlay.injection.component;

import com.dradalix.baselibrary.base.BaseMvpFrag_MembersInjector;
import com.dradalix.baselibrary.injection.component.ActivityComponent;
import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;

import dagger.internal.Preconditions;

import org.pelribex.livePlay.module.dayAnalyst.dayRecommend.RecordVideoFrag;
import org.pelribex.livePlay.module.dayAnalyst.dayRecommend.model.DayRecommendServer;
import org.pelribex.livePlay.module.dayAnalyst.dayRecommend.presenter.DayRecommendPresenter;
import org.pelribex.livePlay.module.dayAnalyst.dayRecommend.presenter.DayRecommendPresenter_Factory;
import org.pelribex.livePlay.module.dayAnalyst.dayRecommend.presenter.DayRecommendPresenter_MembersInjector;

public final class DaggerRecordVideoComponent implements RecordVideoComponent {
  /**
   * Source of the lifecycle provider and context for each presenter this component builds.
   */
  private final ActivityComponent activityComponent;

  private DaggerRecordVideoComponent(Builder builder) {
    this.activityComponent = builder.activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(RecordVideoFrag recordVideoFrag) {
    // Two calls give two unrelated presenters, each with its own DayRecommendServer.
    injectRecordVideoFrag(recordVideoFrag);
  }

  private DayRecommendPresenter getDayRecommendPresenter() {
    // The bare presenter from newInstance is passed straight into injection, so the unfilled
    // instance never leaves this class.
    return injectDayRecommendPresenter(DayRecommendPresenter_Factory.newInstance());
  }

  private DayRecommendPresenter injectDayRecommendPresenter(DayRecommendPresenter instance) {
    // Should the parent return null, a NullPointerException with this message aborts the inject
    // call before the fragment is touched.
    BasePresenter_MembersInjector.injectProvider(
        instance,
        Preconditions.checkNotNull(
            activityComponent.lifeCycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(
        instance,
        Preconditions.checkNotNull(
            activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    DayRecommendPresenter_MembersInjector.injectDayServer(instance, new DayRecommendServer());
    return instance;
  }

  private RecordVideoFrag injectRecordVideoFrag(RecordVideoFrag instance) {
    BaseMvpFrag_MembersInjector.injectPresenter(instance, getDayRecommendPresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {}

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public RecordVideoComponent build() {
      // Fails with IllegalStateException when no parent was set.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerRecordVideoComponent(this);
    }
  }
}
