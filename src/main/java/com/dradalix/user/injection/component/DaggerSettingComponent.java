/*
 * Connects SettingActivity to its SetPresenter through a parent ActivityComponent. Control runs
 * from inject to injectSettingActivity, which calls getSetPresenter. That method builds a
 * presenter, hands it the parent's lifecycle provider and context, and adds a new SettingModel;
 * the result is then stored in the activity. The Builder is the only way to create the component,
 * and its build needs the parent set first.
 */
package com.dradalix.user.injection.component;

import com.dradalix.baselibrary.base.BaseMvpAct_MembersInjector;
import com.dradalix.baselibrary.injection.component.ActivityComponent;
import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.dradalix.user.module.set.SettingActivity;
import com.dradalix.user.module.set.model.SettingModel;
import com.dradalix.user.module.set.presenter.SetPresenter;
import com.dradalix.user.module.set.presenter.SetPresenter_Factory;
import com.dradalix.user.module.set.presenter.SetPresenter_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings( {
    "unchecked",
    "rawtypes"
})
public final class DaggerSettingComponent implements SettingComponent {
  private final ActivityComponent activityComponent;

  private DaggerSettingComponent(Builder builder) {
    // Copies the builder's reference, so later calls on the builder do not change this component.
    this.activityComponent = builder.activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SettingActivity activity) {
    injectSettingActivity(activity);
  }

  private SetPresenter getSetPresenter() {
    return injectSetPresenter(SetPresenter_Factory.newInstance());
  }

  private SetPresenter injectSetPresenter(SetPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance, 
        Preconditions.checkNotNull(activityComponent.lifeCycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, 
        Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    // The model is new for each presenter and is not shared between injections.
    SetPresenter_MembersInjector.injectModel(instance, new SettingModel());
    return instance;
  }

  private SettingActivity injectSettingActivity(SettingActivity instance) {
    // The presenter is complete, with its base members and model set, before the activity receives
    // it.
    BaseMvpAct_MembersInjector.injectPresenter(instance, getSetPresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    public SettingComponent build() {
      // Without a parent, the presenter's provider and context could not be supplied, so build
      // stops with IllegalStateException.
      if (activityComponent == null) {
        throw new IllegalStateException(com.dradalix.baselibrary.injection.component.ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingComponent(this);
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
