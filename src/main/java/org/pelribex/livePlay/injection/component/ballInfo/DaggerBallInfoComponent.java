/*
 * Prepares a BallInfoActivity by giving it a BallInfoPresenter. The presenter gets the lifecycle
 * provider and context from an ActivityComponent and a BallModel created on the spot. The
 * ActivityComponent arrives through Builder and is stored for the component's lifetime. Each
 * inject call repeats the full creation, so nothing built here is shared between activities.
 */
package org.pelribex.livePlay.injection.component.ballInfo;

import com.dradalix.baselibrary.base.BaseMvpAct_MembersInjector;
import com.dradalix.baselibrary.injection.component.ActivityComponent;
import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;

import dagger.internal.Preconditions;

import org.pelribex.livePlay.module.ballInfo.BallInfoActivity;
import org.pelribex.livePlay.module.ballInfo.model.BallModel;
import org.pelribex.livePlay.module.ballInfo.presenter.BallInfoPresenter;
import org.pelribex.livePlay.module.ballInfo.presenter.BallInfoPresenter_Factory;
import org.pelribex.livePlay.module.ballInfo.presenter.BallInfoPresenter_MembersInjector;

public final class DaggerBallInfoComponent implements BallInfoComponent {
  private final ActivityComponent activityComponent;

  private DaggerBallInfoComponent(ActivityComponent activityComponentBuilder) {
    this.activityComponent = activityComponentBuilder;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The factory result goes straight into injectBallInfoPresenter, so no caller of this method
   * sees an uninjected presenter.
   */
  private BallInfoPresenter getBallInfoPresenter() {
    return injectBallInfoPresenter(
        BallInfoPresenter_Factory.newInstance()
    );
  }

  @Override
  public void inject(BallInfoActivity activity) {
    injectBallInfoActivity(activity);
  }

  /**
   * Fills the base presenter fields before the presenter-specific model. A null provider or
   * context throws NullPointerException with the shown message, and the model line is then not
   * reached.
   */
  private BallInfoPresenter injectBallInfoPresenter(BallInfoPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance, Preconditions.checkNotNull(activityComponent.lifeCycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    BallInfoPresenter_MembersInjector.injectModel(instance, new BallModel());
    return instance;
  }

  private BallInfoActivity injectBallInfoActivity(BallInfoActivity instance) {
    // The activity's presenter field is set here, after the presenter is complete.
    BaseMvpAct_MembersInjector.injectPresenter(instance, getBallInfoPresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * checkNotNull makes a null argument fail here with a NullPointerException instead of later.
     */
    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException if activityComponent was not set
     * beforehand, so the setter must be called before build.
     */
    public BallInfoComponent build() {
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerBallInfoComponent(activityComponent);
    }
  }
}
