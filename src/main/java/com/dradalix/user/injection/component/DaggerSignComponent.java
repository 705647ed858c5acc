/*
 * Gives a SignAct its presenter, built from a parent ActivityComponent held since construction.
 * The Builder collects the parent, and build rejects its absence. Each inject call then makes one
 * SignPresenter, sets the parent's lifecycle provider and context into it, attaches a new
 * SignModel, and passes it to the activity's presenter field.
 */
package com.dradalix.user.injection.component;

import com.dradalix.baselibrary.base.BaseMvpAct_MembersInjector;
import com.dradalix.baselibrary.injection.component.ActivityComponent;
import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.dradalix.user.module.sign.SignAct;
import com.dradalix.user.module.sign.model.SignModel;
import com.dradalix.user.module.sign.presenter.SignPresenter;
import com.dradalix.user.module.sign.presenter.SignPresenter_Factory;
import com.dradalix.user.module.sign.presenter.SignPresenter_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings( {
    "unchecked",
    "rawtypes"
})
public final class DaggerSignComponent implements SignComponent {
  private final ActivityComponent activityComponent;

  private DaggerSignComponent(Builder builder) {
    this.activityComponent = builder.activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SignAct act) {
    injectSignAct(act);
  }

  private SignPresenter getSignPresenter() {
    // A new presenter on each call: nothing here is scoped or reused.
    return injectSignPresenter(SignPresenter_Factory.newInstance());
  }

  private SignPresenter injectSignPresenter(SignPresenter instance) {
    // checkNotNull returns the value unchanged when it is present, so it can wrap the argument
    // directly.
    BasePresenter_MembersInjector.injectProvider(instance, 
        Preconditions.checkNotNull(activityComponent.lifeCycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, 
        Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    SignPresenter_MembersInjector.injectModel(instance, new SignModel());
    return instance;
  }

  private SignAct injectSignAct(SignAct instance) {
    BaseMvpAct_MembersInjector.injectPresenter(instance, getSignPresenter());
    // Returned for chaining, though inject ignores the result.
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    public SignComponent build() {
      // Checked at build time rather than in the setter, because the setter may never be called.
      if (activityComponent == null) {
        throw new IllegalStateException(com.dradalix.baselibrary.injection.component.ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSignComponent(this);
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
