/*
 * Gives a UserFragment a UserFragPresenter whose lifecycle provider and context come from the
 * parent ActivityComponent and whose model is a new UserFragModel. The Builder collects that
 * parent, and build checks that it was set. inject then runs presenter creation, field injection
 * and assignment to the fragment in that order. No instance is kept between calls, so each
 * injected fragment gets its own presenter and model.
 */
package org.pelribex.livePlay.injection.component.user;

import com.dradalix.baselibrary.base.BaseMvpFrag_MembersInjector;
import com.dradalix.baselibrary.injection.component.ActivityComponent;
import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;

import dagger.internal.Preconditions;

import org.pelribex.livePlay.module.user.UserFragment;
import org.pelribex.livePlay.module.user.model.UserFragModel;
import org.pelribex.livePlay.module.user.presenter.UserFragPresenter;
import org.pelribex.livePlay.module.user.presenter.UserFragPresenter_Factory;
import org.pelribex.livePlay.module.user.presenter.UserFragPresenter_MembersInjector;

public final class DaggerUserInfoFragComponent implements UserInfoFragComponent {
  private final ActivityComponent activityComponent;

  private DaggerUserInfoFragComponent(ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates and fully injects the presenter in one step; called once per inject.
   */
  private UserFragPresenter getUserFragPresenter() {
    return injectUserFragPresenter(UserFragPresenter_Factory.newInstance());
  }

  @Override
  public void inject(UserFragment instance) {
    injectUserFragment(instance);
  }

  private UserFragPresenter injectUserFragPresenter(UserFragPresenter instance) {
    // Null checks on both parent lookups throw NullPointerException with this message on failure.
    BasePresenter_MembersInjector.injectProvider(instance,
        Preconditions.checkNotNull(
                activityComponent.lifeCycleProvider(),
                "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance,
        Preconditions.checkNotNull(activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    // Set after the base fields; each presenter gets its own model.
    UserFragPresenter_MembersInjector.injectModel(instance, new UserFragModel());
    return instance;
  }

  private UserFragment injectUserFragment(UserFragment instance) {
    BaseMvpFrag_MembersInjector.injectPresenter(instance, getUserFragPresenter());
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

    public UserInfoFragComponent build() {
      // Throws IllegalStateException if activityComponent was never supplied.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerUserInfoFragComponent(activityComponent);
    }
  }
}
