/*
 * Injects LoginAct with a LoginPresenter whose dependencies come from a parent ActivityComponent.
 * Once the Builder has the parent and build succeeds, each inject call creates a presenter. It
 * fills the lifecycle provider and context declared on the base presenter type, then the
 * presenter's own LoginModel, and finally sets the presenter on the activity.
 */
package com.dradalix.user.injection.component;

import com.dradalix.baselibrary.base.BaseMvpAct_MembersInjector;
import com.dradalix.baselibrary.injection.component.ActivityComponent;
import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.dradalix.user.module.login.LoginAct;
import com.dradalix.user.module.login.model.LoginModel;
import com.dradalix.user.module.login.presenter.LoginPresenter;
import com.dradalix.user.module.login.presenter.LoginPresenter_Factory;
import com.dradalix.user.module.login.presenter.LoginPresenter_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings( {
    "unchecked",
    "rawtypes"
})
public final class DaggerUserComponent implements UserComponent {
  // The only source of dependencies; its lifeCycleProvider and context are requested again on
  // every injection, not once.
  private final ActivityComponent activityComponent;

  private DaggerUserComponent(Builder builder) {
    this.activityComponent = builder.activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(LoginAct act) {
    injectLoginAct(act);
  }

  private LoginPresenter getLoginPresenter() {
    return injectLoginPresenter(LoginPresenter_Factory.newInstance());
  }

  private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance, 
        Preconditions.checkNotNull(activityComponent.lifeCycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, 
        Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    // A new LoginModel for each presenter, made here rather than supplied by the parent.
    LoginPresenter_MembersInjector.injectLoginModel(instance, new LoginModel());
    return instance;
  }

  private LoginAct injectLoginAct(LoginAct instance) {
    // The presenter is built in full before assignment, so the activity receives a presenter with
    // every member set.
    BaseMvpAct_MembersInjector.injectPresenter(instance, getLoginPresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    public UserComponent build() {
      if (activityComponent == null) {
        throw new IllegalStateException(com.dradalix.baselibrary.injection.component.ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserComponent(this);
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Null is rejected at once with NullPointerException; a later call replaces the earlier
      // parent.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
