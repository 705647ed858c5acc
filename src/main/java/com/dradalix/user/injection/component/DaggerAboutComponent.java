/*
 * Fills an AboutActivity's presenter from a parent ActivityComponent, which the Builder must
 * receive before build. Each inject call makes a new AboutPresenter, gives it the parent's
 * lifecycle provider and context, adds a new AboutModel, and stores the presenter in the activity.
 * Nothing is cached, so two inject calls yield two separate presenters and models.
 */
package com.dradalix.user.injection.component;

import com.dradalix.baselibrary.base.BaseMvpAct_MembersInjector;
import com.dradalix.baselibrary.injection.component.ActivityComponent;
import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;
import com.dradalix.user.module.about.AboutActivity;
import com.dradalix.user.module.about.model.AboutModel;
import com.dradalix.user.module.about.presenter.AboutPresenter;
import com.dradalix.user.module.about.presenter.AboutPresenter_Factory;
import com.dradalix.user.module.about.presenter.AboutPresenter_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings( {
    "unchecked",
    "rawtypes"
})
public final class DaggerAboutComponent implements AboutComponent {
  // Set once from the builder and read on every injection; never null, because build refuses a
  // missing value.
  private final ActivityComponent activityComponent;

  private DaggerAboutComponent(Builder builder) {
    this.activityComponent = builder.activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(AboutActivity activity) {
    injectAboutActivity(activity);
  }

  private AboutPresenter getAboutPresenter() {
    return injectAboutPresenter(AboutPresenter_Factory.newInstance());
  }

  private AboutPresenter injectAboutPresenter(AboutPresenter instance) {
    // Base-class members are set first, both taken from the parent; a null from either parent
    // method throws NullPointerException with the given message.
    BasePresenter_MembersInjector.injectProvider(instance, 
        Preconditions.checkNotNull(activityComponent.lifeCycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, 
        Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    // A fresh model for each presenter, built with its no-argument constructor rather than taken
    // from the parent.
    AboutPresenter_MembersInjector.injectModel(instance, new AboutModel());
    return instance;
  }

  private AboutActivity injectAboutActivity(AboutActivity instance) {
    BaseMvpAct_MembersInjector.injectPresenter(instance, getAboutPresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    public AboutComponent build() {
      if (activityComponent == null) {
        // Reached when activityComponent was never called on this builder; the error names the
        // missing type.
        throw new IllegalStateException(com.dradalix.baselibrary.injection.component.ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAboutComponent(this);
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
