/*
 * Gives a BallRecFrag a BallRecPresenter that carries the ActivityComponent's lifecycle provider
 * and context and a fresh BallAdModel. Builder collects the single ActivityComponent dependency.
 * inject then drives the chain: factory instance, base-field injection, model injection, and
 * finally assignment to the fragment.
 */
package org.pelribex.livePlay.injection.component.ballInfo;

import com.dradalix.baselibrary.base.BaseMvpFrag_MembersInjector;
import com.dradalix.baselibrary.injection.component.ActivityComponent;
import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;

import dagger.internal.Preconditions;

import org.pelribex.livePlay.module.ballInfoChild.ad.BallRecFrag;
import org.pelribex.livePlay.module.ballInfoChild.ad.model.BallAdModel;
import org.pelribex.livePlay.module.ballInfoChild.ad.presenter.BallRecPresenter;
import org.pelribex.livePlay.module.ballInfoChild.ad.presenter.BallRecPresenter_Factory;
import org.pelribex.livePlay.module.ballInfoChild.ad.presenter.BallRecPresenter_MembersInjector;

public final class DaggerBallAdComponent implements BallAdComponent {
  /**
   * Read on demand: whatever lifeCycleProvider and context return at inject time is what the
   * presenter receives.
   */
  private final ActivityComponent activityComponent;

  private DaggerBallAdComponent(ActivityComponent activityComponentBuilder) {
    this.activityComponent = activityComponentBuilder;
  }

  public static Builder builder() {
    return new Builder();
  }

  private BallRecPresenter getBallRecPresenter() {
    return injectBallRecPresenter(
        BallRecPresenter_Factory.newInstance()
    );
  }

  /**
   * Can be called for several fragments. Each call produces a separate presenter with its own
   * BallAdModel.
   */
  @Override
  public void inject(BallRecFrag frag) {
    injectBallRecFrag(frag);
  }

  /**
   * A null from either ActivityComponent getter stops injection with a NullPointerException,
   * before the model is set and before the fragment sees the presenter.
   */
  private BallRecPresenter injectBallRecPresenter(BallRecPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance, Preconditions.checkNotNull(activityComponent.lifeCycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    BallRecPresenter_MembersInjector.injectModel(instance, new BallAdModel());
    return instance;
  }

  private BallRecFrag injectBallRecFrag(BallRecFrag instance) {
    // getBallRecPresenter returns the presenter only once it is fully injected, so the fragment
    // never holds a half-filled one.
    BaseMvpFrag_MembersInjector.injectPresenter(instance, getBallRecPresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * Throws IllegalStateException when no ActivityComponent was supplied, so a component always
     * has a non-null dependency.
     */
    public BallAdComponent build() {
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerBallAdComponent(activityComponent);
    }
  }
}
