/*
 * Equips a ReplayListFrag with a ReplayListPresenter, built anew on each inject call from its
 * factory. The presenter is filled with the lifecycle provider and context of the parent
 * ActivityComponent, plus a new BallLeagueModel. The parent is supplied once through the Builder,
 * which rejects null at once and refuses to build without it.
 */
package org.pelribex.livePlay.injection.component;

import com.dradalix.baselibrary.base.BaseMvpFrag_MembersInjector;
import com.dradalix.baselibrary.injection.component.ActivityComponent;
import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;

import dagger.internal.Preconditions;

import org.pelribex.livePlay.module.ballInfoChild.leagueList.model.BallLeagueModel;
import org.pelribex.livePlay.module.ballInfoChild.replay.ReplayListFrag;
import org.pelribex.livePlay.module.ballInfoChild.replay.presenter.ReplayListPresenter;
import org.pelribex.livePlay.module.ballInfoChild.replay.presenter.ReplayListPresenter_Factory;
import org.pelribex.livePlay.module.ballInfoChild.replay.presenter.ReplayListPresenter_MembersInjector;

public final class DaggerReplayListComponent implements ReplayListComponent {
  /**
   * The component's only field; final and set in the private constructor.
   */
  private final ActivityComponent activityComponent;

  private DaggerReplayListComponent(Builder builder) {
    this.activityComponent = builder.activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ReplayListFrag replayListFrag) {
    // Each call runs the full chain below and creates a new presenter and model.
    injectReplayListFrag(replayListFrag);
  }

  private ReplayListPresenter getReplayListPresenter() {
    return injectReplayListPresenter(ReplayListPresenter_Factory.newInstance());
  }

  private ReplayListPresenter injectReplayListPresenter(ReplayListPresenter instance) {
    // Both base fields come from the parent at the moment of the call, and a null return throws
    // NullPointerException.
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
    // BallLeagueModel is instantiated directly here rather than obtained from the parent
    // component.
    ReplayListPresenter_MembersInjector.injectModel(instance, new BallLeagueModel());
    return instance;
  }

  private ReplayListFrag injectReplayListFrag(ReplayListFrag instance) {
    // The presenter passed to the fragment is already fully injected.
    BaseMvpFrag_MembersInjector.injectPresenter(instance, getReplayListPresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {}

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public ReplayListComponent build() {
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerReplayListComponent(this);
    }
  }
}
