/*
 * Wires a ScoreFragment to a ScorePresenter whose lifecycle provider and context come from an
 * ActivityComponent. Callers get the component through Builder, which must receive the
 * ActivityComponent before build. After that, inject creates the presenter, fills its base fields
 * and hands it to the fragment, in that order.
 */
package org.pelribex.livePlay.injection.component;

import com.dradalix.baselibrary.base.BaseMvpFrag_MembersInjector;
import com.dradalix.baselibrary.injection.component.ActivityComponent;
import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;

import dagger.internal.Preconditions;

import org.pelribex.livePlay.module.score.list.ScoreFragment;
import org.pelribex.livePlay.module.score.list.presenter.ScorePresenter;
import org.pelribex.livePlay.module.score.list.presenter.ScorePresenter_Factory;

public final class DaggerScoreComponent implements ScoreComponent {
  private final ActivityComponent activityComponent;

  private DaggerScoreComponent(ActivityComponent activityComponentBuilder) {
    this.activityComponent = activityComponentBuilder;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Asks the factory for an instance on every call and caches nothing here, so each injected
   * fragment ends up with a presenter of its own.
   */
  private ScorePresenter getScorePresenter() {
    return injectScorePresenter(
        ScorePresenter_Factory.newInstance()
    );
  }

  @Override
  public void inject(ScoreFragment fragment) {
    injectScoreFragment(fragment);
  }

  /**
   * Provider and context are read from the ActivityComponent when this runs, not when the
   * component is built. If either getter returns null, checkNotNull throws a NullPointerException
   * with the shown message before the presenter reaches the fragment.
   */
  private ScorePresenter injectScorePresenter(ScorePresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance, Preconditions.checkNotNull(activityComponent.lifeCycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The presenter is fully injected before it is set on the fragment, so the fragment gets it with
   * provider and context already in place.
   */
  private ScoreFragment injectScoreFragment(ScoreFragment instance) {
    BaseMvpFrag_MembersInjector.injectPresenter(instance, getScorePresenter());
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
     * checkBuilderRequirement throws IllegalStateException when activityComponent was never set.
     * Build therefore fails at once, instead of returning a component whose later inject calls
     * would dereference null.
     */
    public ScoreComponent build() {
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerScoreComponent(activityComponent);
    }
  }
}
