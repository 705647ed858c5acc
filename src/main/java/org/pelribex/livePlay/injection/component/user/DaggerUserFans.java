/*
 * Injects a FragFans fragment with a FansPresenter assembled from the parent ActivityComponent's
 * lifecycle provider and context plus a new FansModel. The ActivityComponent has to be passed to
 * the Builder before build; after that, inject can be called for each fragment instance. Each call
 * creates its own presenter and model, so no state is shared between fragments through this
 * component.
 */
package org.pelribex.livePlay.injection.component.user;

import com.dradalix.baselibrary.base.BaseMvpFrag_MembersInjector;
import com.dradalix.baselibrary.injection.component.ActivityComponent;
import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;

import dagger.internal.Preconditions;

import org.pelribex.livePlay.module.attention.fans.FragFans;
import org.pelribex.livePlay.module.attention.fans.model.FansModel;
import org.pelribex.livePlay.module.attention.fans.presenter.FansPresenter;
import org.pelribex.livePlay.module.attention.fans.presenter.FansPresenter_Factory;
import org.pelribex.livePlay.module.attention.fans.presenter.FansPresenter_MembersInjector;

public final class DaggerUserFans implements UserFans {
  private final ActivityComponent activityComponent;

  /**
   * Only Builder.build calls this, after checking that the parent has been set.
   */
  private DaggerUserFans(ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private FansPresenter getFansPresenter() {
    return injectFansPresenter(FansPresenter_Factory.newInstance());
  }

  /**
   * Returns nothing; setting the fragment's presenter is the only result.
   */
  @Override
  public void inject(FragFans instance) {
    injectFragFans(instance);
  }

  private FansPresenter injectFansPresenter(FansPresenter instance) {
    // Null from lifeCycleProvider or context throws NullPointerException with this message; the
    // parent is read fresh on each call.
    BasePresenter_MembersInjector.injectProvider(instance,
        Preconditions.checkNotNull(
                activityComponent.lifeCycleProvider(),
                "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance,
        Preconditions.checkNotNull(activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    FansPresenter_MembersInjector.injectModel(instance, new FansModel());
    return instance;
  }

  private FragFans injectFragFans(FragFans instance) {
    BaseMvpFrag_MembersInjector.injectPresenter(instance, getFansPresenter());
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

    public UserFans build() {
      // A missing activityComponent makes this throw IllegalStateException.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerUserFans(activityComponent);
    }
  }
}
