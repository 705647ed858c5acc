/*
 * Injects a LeagueListFrag with a LeagueListPresenter assembled from three parts: the
 * ActivityComponent's lifecycle provider, its context, and a new BallLeagueModel. The
 * ActivityComponent is the component's only state, fixed at construction through Builder. A call
 * to inject builds the presenter, injects it in full, then sets it on the fragment. No presenter
 * or model survives between inject calls.
 */
package org.pelribex.livePlay.injection.component.ballInfo;

import com.dradalix.baselibrary.base.BaseMvpFrag_MembersInjector;
import com.dradalix.baselibrary.injection.component.ActivityComponent;
import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;

import dagger.internal.Preconditions;

import org.pelribex.livePlay.module.ballInfoChild.leagueList.LeagueListFrag;
import org.pelribex.livePlay.module.ballInfoChild.leagueList.model.BallLeagueModel;
import org.pelribex.livePlay.module.ballInfoChild.leagueList.prsenter.LeagueListPresenter;
import org.pelribex.livePlay.module.ballInfoChild.leagueList.prsenter.LeagueListPresenter_Factory;
import org.pelribex.livePlay.module.ballInfoChild.leagueList.prsenter.LeagueListPresenter_MembersInjector;

public final class DaggerBallLeagueListComponent implements BallLeagueListComponent {
  private final ActivityComponent activityComponent;

  /**
   * Private, so instances come only from Builder.build, which has already checked that the
   * argument is set.
   */
  private DaggerBallLeagueListComponent(ActivityComponent activityComponentBuilder) {
    this.activityComponent = activityComponentBuilder;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Requests a new instance from the factory on each call and passes it to
   * injectLeagueListPresenter before returning it.
   */
  private LeagueListPresenter getLeagueListPresenter() {
    return injectLeagueListPresenter(
        LeagueListPresenter_Factory.newInstance()
    );
  }

  @Override
  public void inject(LeagueListFrag frag) {
    injectLeagueListFrag(frag);
  }

  /**
   * Provider and context are fetched from the ActivityComponent now. A null from either getter
   * throws NullPointerException, leaving the presenter without a model and never reaching the
   * fragment. Each call constructs a separate BallLeagueModel.
   */
  private LeagueListPresenter injectLeagueListPresenter(LeagueListPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance, Preconditions.checkNotNull(activityComponent.lifeCycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    LeagueListPresenter_MembersInjector.injectModel(instance, new BallLeagueModel());
    return instance;
  }

  private LeagueListFrag injectLeagueListFrag(LeagueListFrag instance) {
    // The fragment only receives a presenter after all three of its fields are injected.
    BaseMvpFrag_MembersInjector.injectPresenter(instance, getLeagueListPresenter());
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
     * Throws IllegalStateException when activityComponent is still unset, which happens if the
     * setter was never called.
     */
    public BallLeagueListComponent build() {
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerBallLeagueListComponent(activityComponent);
    }
  }
}
