/*
 * Supplies a FragFollower with a FollowerPresenter, built per call from the parent
 * ActivityComponent's lifecycle provider and context and a new FollowerModel. Set the
 * ActivityComponent on the Builder, call build, then call inject with each fragment. The presenter
 * is completed inside injectFollowerPresenter and only then stored in the fragment, so the
 * fragment never holds a partly injected presenter.
 */
package org.pelribex.livePlay.injection.component.user;

import com.dradalix.baselibrary.base.BaseMvpFrag_MembersInjector;
import com.dradalix.baselibrary.injection.component.ActivityComponent;
import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;

import dagger.internal.Preconditions;

import org.pelribex.livePlay.module.attention.follower.FragFollower;
import org.pelribex.livePlay.module.attention.follower.model.FollowerModel;
import org.pelribex.livePlay.module.attention.follower.presenter.FollowerPresenter;
import org.pelribex.livePlay.module.attention.follower.presenter.FollowerPresenter_Factory;
import org.pelribex.livePlay.module.attention.follower.presenter.FollowerPresenter_MembersInjector;

public final class DaggerUserFollow implements UserFollow {
  /**
   * Single dependency of this component; the Builder ensures it is non-null.
   */
  private final ActivityComponent activityComponent;

  private DaggerUserFollow(ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * New FollowerPresenter per call, fully injected before it is returned.
   */
  private FollowerPresenter getFollowerPresenter() {
    return injectFollowerPresenter(FollowerPresenter_Factory.newInstance());
  }

  @Override
  public void inject(FragFollower follower) {
    injectFragFollower(follower);
  }

  private FollowerPresenter injectFollowerPresenter(FollowerPresenter instance) {
    // If the parent returns null for lifeCycleProvider or context, NullPointerException is thrown
    // with this message.
    BasePresenter_MembersInjector.injectProvider(instance,
        Preconditions.checkNotNull(
                activityComponent.lifeCycleProvider(),
                "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance,
        Preconditions.checkNotNull(activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    FollowerPresenter_MembersInjector.injectModel(instance, new FollowerModel());
    return instance;
  }

  private FragFollower injectFragFollower(FragFollower instance) {
    BaseMvpFrag_MembersInjector.injectPresenter(instance, getFollowerPresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Null is rejected here with NullPointerException; calling again replaces the stored parent.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public UserFollow build() {
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerUserFollow(activityComponent);
    }
  }
}
