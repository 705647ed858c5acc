/*
 * Wires UserInfoActivity to a UserInfoPresenter using services from a parent ActivityComponent.
 * The Builder requires that parent, and build throws IllegalStateException without it. On each
 * inject the component makes a new presenter, sets the parent's lifecycle provider and context
 * into its base members, gives it a fresh UserModel, and then assigns the presenter to the
 * activity.
 */
package com.dradalix.user.injection.component;

import com.dradalix.baselibrary.base.BaseMvpAct_MembersInjector;
import com.dradalix.baselibrary.injection.component.ActivityComponent;
import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.dradalix.user.module.userInfo.UserInfoActivity;
import com.dradalix.user.module.userInfo.model.UserModel;
import com.dradalix.user.module.userInfo.presenter.UserInfoPresenter;
import com.dradalix.user.module.userInfo.presenter.UserInfoPresenter_Factory;
import com.dradalix.user.module.userInfo.presenter.UserInfoPresenter_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings( {
    "unchecked",
    "rawtypes"
})
public final class DaggerUserInfoComponent implements UserInfoComponent {
  // Held for the component's lifetime and queried each time inject runs.
  private final ActivityComponent activityComponent;

  private DaggerUserInfoComponent(Builder builder) {
    this.activityComponent = builder.activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(UserInfoActivity activity) {
    injectUserInfoActivity(activity);
  }

  private UserInfoPresenter getUserInfoPresenter() {
    // Called once per inject, so each call returns a distinct presenter.
    return injectUserInfoPresenter(UserInfoPresenter_Factory.newInstance());
  }

  private UserInfoPresenter injectUserInfoPresenter(UserInfoPresenter instance) {
    // Base-presenter members are set before the model, so a null provider or context aborts with
    // NullPointerException before the model is created.
    BasePresenter_MembersInjector.injectProvider(instance, 
        Preconditions.checkNotNull(activityComponent.lifeCycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, 
        Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    UserInfoPresenter_MembersInjector.injectInfoModel(instance, new UserModel());
    return instance;
  }

  private UserInfoActivity injectUserInfoActivity(UserInfoActivity instance) {
    BaseMvpAct_MembersInjector.injectPresenter(instance, getUserInfoPresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    public UserInfoComponent build() {
      if (activityComponent == null) {
        // The message names ActivityComponent by its canonical class name.
        throw new IllegalStateException(com.dradalix.baselibrary.injection.component.ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserInfoComponent(this);
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Returns the builder itself so the call can chain into build.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
