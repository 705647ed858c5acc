/*
 * Gives a LeagueActivity its presenter: each inject call makes a new LeaguePresenter, fills it
 * with the lifecycle provider and context exposed by the parent ActivityComponent, and gives it a
 * new LeagueServer. The parent component is the only state kept. It must be supplied to the
 * Builder before build, which refuses to finish without it.
 */
package org.pelribex.livePlay.injection.component;

import com.dradalix.baselibrary.base.BaseMvpAct_MembersInjector;
import com.dradalix.baselibrary.injection.component.ActivityComponent;
import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;

import dagger.internal.Preconditions;

import org.pelribex.livePlay.module.score.league.LeagueActivity;
import org.pelribex.livePlay.module.score.league.presenter.LeaguePresenter;
import org.pelribex.livePlay.module.score.league.presenter.LeaguePresenter_Factory;
import org.pelribex.livePlay.module.score.league.presenter.LeaguePresenter_MembersInjector;
import org.pelribex.livePlay.module.score.league.server.LeagueServer;

public final class DaggerLeagueListComponent implements LeagueListComponent {
  private final ActivityComponent activityComponent;

  private DaggerLeagueListComponent(Builder builder) {
    this.activityComponent = builder.activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(LeagueActivity leagueActivity) {
    // No presenter is cached; repeated calls inject a different LeaguePresenter each time.
    injectLeagueActivity(leagueActivity);
  }

  private LeaguePresenter getLeaguePresenter() {
    return injectLeaguePresenter(LeaguePresenter_Factory.newInstance());
  }

  private LeaguePresenter injectLeaguePresenter(LeaguePresenter instance) {
    // The base presenter fields are whatever the parent component returns at this moment; a null
    // return fails with a NullPointerException carrying the message below.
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
    // Each presenter receives its own LeagueServer instance.
    LeaguePresenter_MembersInjector.injectServer(instance, new LeagueServer());
    return instance;
  }

  private LeagueActivity injectLeagueActivity(LeagueActivity instance) {
    // The presenter is fully injected before it reaches the activity, so the activity never holds
    // a half-filled presenter.
    BaseMvpAct_MembersInjector.injectPresenter(instance, getLeaguePresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {}

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Passing null fails immediately with a NullPointerException.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public LeagueListComponent build() {
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerLeagueListComponent(this);
    }
  }
}
