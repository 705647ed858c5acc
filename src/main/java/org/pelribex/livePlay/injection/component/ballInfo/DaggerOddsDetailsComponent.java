/*
 * Supplies an OddsDetailsActivity with a new OddsDetailsPresenter whose lifecycle provider and
 * context come from a parent ActivityComponent. Callers get the component through
 * builder().activityComponent(...).build() and then call inject with the activity. inject builds
 * the presenter, fills its base fields and its model, and only afterwards assigns it to the
 * activity. Nothing is cached, so each inject call yields a new presenter and a new
 * OddsDetailsModel.
 */
package org.pelribex.livePlay.injection.component.ballInfo;

import com.dradalix.baselibrary.base.BaseMvpAct_MembersInjector;
import com.dradalix.baselibrary.injection.component.ActivityComponent;
import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;

import dagger.internal.Preconditions;

import org.pelribex.livePlay.module.ballInfoChild.oddsDetails.OddsDetailsActivity;
import org.pelribex.livePlay.module.ballInfoChild.oddsDetails.model.OddsDetailsModel;
import org.pelribex.livePlay.module.ballInfoChild.oddsDetails.presenter.OddsDetailsPresenter;
import org.pelribex.livePlay.module.ballInfoChild.oddsDetails.presenter.OddsDetailsPresenter_Factory;
import org.pelribex.livePlay.module.ballInfoChild.oddsDetails.presenter.OddsDetailsPresenter_MembersInjector;

public final class DaggerOddsDetailsComponent implements OddsDetailsComponent {
  /**
   * Set once at build time and queried again on every presenter creation; its results are not
   * stored ahead of time.
   */
  private final ActivityComponent activityComponent;

  private DaggerOddsDetailsComponent(ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private OddsDetailsPresenter getOddsDetailsPresenter() {
    return injectOddsDetailsPresenter(OddsDetailsPresenter_Factory.newInstance());
  }

  @Override
  public void inject(OddsDetailsActivity activity) {
    injectOddsDetailsActivity(activity);
  }

  private OddsDetailsPresenter injectOddsDetailsPresenter(
      OddsDetailsPresenter instance) {
    // A null lifeCycleProvider or context from the parent throws NullPointerException with this
    // message, before the activity receives anything.
    BasePresenter_MembersInjector.injectProvider(instance,
        Preconditions.checkNotNull(
                activityComponent.lifeCycleProvider(),
                "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance,
        Preconditions.checkNotNull(activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    OddsDetailsPresenter_MembersInjector.injectModel(instance, new OddsDetailsModel());
    return instance;
  }

  private OddsDetailsActivity injectOddsDetailsActivity(OddsDetailsActivity instance) {
    BaseMvpAct_MembersInjector.injectPresenter(instance, getOddsDetailsPresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Rejects null straight away with NullPointerException rather than waiting for build.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public OddsDetailsComponent build() {
      // Throws IllegalStateException when activityComponent was never set, so no component can
      // exist with a null parent.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerOddsDetailsComponent(activityComponent);
    }
  }
}
