/*
 * Supplies ResetPwdActivity with a presenter wired to a parent ActivityComponent. The Builder
 * takes that parent and build checks that it was given. inject then runs injectResetPwdActivity,
 * which asks getResetPresenter for a newly made ResetPresenter holding the parent's lifecycle
 * provider and context plus its own ResetPwdModel. No instance is kept between calls.
 */
package com.dradalix.user.injection.component;

import com.dradalix.baselibrary.base.BaseMvpAct_MembersInjector;
import com.dradalix.baselibrary.injection.component.ActivityComponent;
import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.dradalix.user.module.resetPwd.ResetPwdActivity;
import com.dradalix.user.module.resetPwd.model.ResetPwdModel;
import com.dradalix.user.module.resetPwd.presenter.ResetPresenter;
import com.dradalix.user.module.resetPwd.presenter.ResetPresenter_Factory;
import com.dradalix.user.module.resetPwd.presenter.ResetPresenter_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings( {
    "unchecked",
    "rawtypes"
})
public final class DaggerResetComponent implements ResetComponent {
  private final ActivityComponent activityComponent;

  private DaggerResetComponent(Builder builder) {
    this.activityComponent = builder.activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ResetPwdActivity act) {
    // Calling this twice on one activity replaces its presenter with a second, separate one.
    injectResetPwdActivity(act);
  }

  private ResetPresenter getResetPresenter() {
    // The factory supplies the bare instance, and injectResetPresenter then sets its members.
    return injectResetPresenter(ResetPresenter_Factory.newInstance());
  }

  private ResetPresenter injectResetPresenter(ResetPresenter instance) {
    // Both values come from the parent and are checked at injection time rather than at build, so
    // a parent returning null fails only when inject runs.
    BasePresenter_MembersInjector.injectProvider(instance, 
        Preconditions.checkNotNull(activityComponent.lifeCycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, 
        Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    ResetPresenter_MembersInjector.injectModel(instance, new ResetPwdModel());
    return instance;
  }

  private ResetPwdActivity injectResetPwdActivity(ResetPwdActivity instance) {
    BaseMvpAct_MembersInjector.injectPresenter(instance, getResetPresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    public ResetComponent build() {
      if (activityComponent == null) {
        throw new IllegalStateException(com.dradalix.baselibrary.injection.component.ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerResetComponent(this);
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // A null argument throws NullPointerException here, before build is reached.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
