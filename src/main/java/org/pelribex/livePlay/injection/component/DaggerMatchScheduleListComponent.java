/*
 * Injects a MatchScheduleActivity with a FootSchedulePresenter built on each call. The presenter's
 * lifecycle provider and context are read from the parent ActivityComponent held by this
 * component, and its model is a new MatchSchedulePresenter instance. The component is usable only
 * after Builder.activityComponent and build have run, and build throws if the parent was never
 * given.
 */
package org.pelribex.livePlay.injection.component;

import com.dradalix.baselibrary.base.BaseMvpAct_MembersInjector;
import com.dradalix.baselibrary.injection.component.ActivityComponent;
import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;

import dagger.internal.Preconditions;

import org.pelribex.livePlay.module.score.matchSchedule.MatchScheduleActivity;
import org.pelribex.livePlay.module.score.matchSchedule.model.MatchSchedulePresenter;
import org.pelribex.livePlay.module.score.matchSchedule.presenter.FootSchedulePresenter;
import org.pelribex.livePlay.module.score.matchSchedule.presenter.FootSchedulePresenter_Factory;
import org.pelribex.livePlay.module.score.matchSchedule.presenter.FootSchedulePresenter_MembersInjector;

public final class DaggerMatchScheduleListComponent implements MatchScheduleListComponent {
  /**
   * The component's only state; it is final and read each time a presenter is assembled.
   */
  private final ActivityComponent activityComponent;

  private DaggerMatchScheduleListComponent(Builder builder) {
    this.activityComponent = builder.activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MatchScheduleActivity matchScheduleActivity) {
    injectMatchScheduleActivity(matchScheduleActivity);
  }

  private FootSchedulePresenter getFootSchedulePresenter() {
    // newInstance only constructs the presenter; the next method supplies every field before the
    // presenter is returned.
    return injectFootSchedulePresenter(FootSchedulePresenter_Factory.newInstance());
  }

  private FootSchedulePresenter injectFootSchedulePresenter(FootSchedulePresenter instance) {
    // The provider is set before the context; both calls throw NullPointerException if the parent
    // returns null, leaving this presenter unused.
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
    // The model type here is MatchSchedulePresenter, created fresh for each FootSchedulePresenter.
    FootSchedulePresenter_MembersInjector.injectModel(instance, new MatchSchedulePresenter());
    return instance;
  }

  private MatchScheduleActivity injectMatchScheduleActivity(MatchScheduleActivity instance) {
    BaseMvpAct_MembersInjector.injectPresenter(instance, getFootSchedulePresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {}

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      // Returns the same Builder so the call can chain into build.
      return this;
    }

    public MatchScheduleListComponent build() {
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerMatchScheduleListComponent(this);
    }
  }
}
