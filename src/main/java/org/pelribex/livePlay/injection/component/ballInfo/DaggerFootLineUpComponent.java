/*
 * Provides a FootBallLineUpFragment with a FootLineUpPresenter built at injection time. The
 * presenter receives two values from the ActivityComponent, the lifecycle provider and the
 * context, followed by a newly created FootLineUpModel. The ActivityComponent is set once through
 * Builder and held in a final field. inject builds and fills a presenter and then assigns it to
 * the fragment, so an injected fragment holds a presenter whose base fields and model are all set.
 */
package org.pelribex.livePlay.injection.component.ballInfo;

import com.dradalix.baselibrary.base.BaseMvpFrag_MembersInjector;
import com.dradalix.baselibrary.injection.component.ActivityComponent;
import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;

import dagger.internal.Preconditions;

import org.pelribex.livePlay.module.ballInfoChild.footballLineUp.FootBallLineUpFragment;
import org.pelribex.livePlay.module.ballInfoChild.footballLineUp.model.FootLineUpModel;
import org.pelribex.livePlay.module.ballInfoChild.footballLineUp.presenter.FootLineUpPresenter;
import org.pelribex.livePlay.module.ballInfoChild.footballLineUp.presenter.FootLineUpPresenter_Factory;
import org.pelribex.livePlay.module.ballInfoChild.footballLineUp.presenter.FootLineUpPresenter_MembersInjector;

public final class DaggerFootLineUpComponent implements FootLineUpComponent {
  /**
   * Queried on demand rather than at construction, so changes in what its getters return are
   * reflected in presenters created later.
   */
  private final ActivityComponent activityComponent;

  private DaggerFootLineUpComponent(ActivityComponent activityComponentBuilder) {
    this.activityComponent = activityComponentBuilder;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new presenter per call through the factory, then runs injectFootLineUpPresenter on it
   * before returning.
   */
  private FootLineUpPresenter getFootLineUpPresenter() {
    return injectFootLineUpPresenter(
        FootLineUpPresenter_Factory.newInstance()
    );
  }

  @Override
  public void inject(FootBallLineUpFragment fragment) {
    injectFootBallLineUpFragment(fragment);
  }

  /**
   * Sets the base provider and context, then the model. A null from either getter throws
   * NullPointerException with the shown message, so the model is not set and the fragment is not
   * touched. Each call allocates its own FootLineUpModel.
   */
  private FootLineUpPresenter injectFootLineUpPresenter(FootLineUpPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance, Preconditions.checkNotNull(activityComponent.lifeCycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    FootLineUpPresenter_MembersInjector.injectModel(instance, new FootLineUpModel());
    return instance;
  }

  /**
   * Named after the fragment type rather than the presenter. It assigns the presenter last, once
   * injection has succeeded.
   */
  private FootBallLineUpFragment injectFootBallLineUpFragment(FootBallLineUpFragment instance) {
    BaseMvpFrag_MembersInjector.injectPresenter(instance, getFootLineUpPresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Null is rejected here with a NullPointerException instead of being stored for build to
     * catch.
     */
    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if the ActivityComponent was never supplied, so the constructor
     * below only receives a value that passed the setter's null check.
     */
    public FootLineUpComponent build() {
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerFootLineUpComponent(activityComponent);
    }
  }
}
