/*
 * Prepares a HomeSuperParentFrag by giving it a newly built HomeSuperPresenter whose lifecycle
 * provider and context come from a parent ActivityComponent. The component must be created through
 * builder(), activityComponent(...) and build() before inject is called. Each inject call then
 * constructs the presenter, fills its base fields from the parent, adds a new HomeSuperModel and
 * hands the presenter to the fragment.
 */
package org.pelribex.livePlay.injection.component;

import com.dradalix.baselibrary.base.BaseMvpFrag_MembersInjector;
import com.dradalix.baselibrary.injection.component.ActivityComponent;
import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;

import dagger.internal.Preconditions;

import org.pelribex.livePlay.module.main.superParent.HomeSuperParentFrag;
import org.pelribex.livePlay.module.main.superParent.model.HomeSuperModel;
import org.pelribex.livePlay.module.main.superParent.presenter.HomeSuperPresenter;
import org.pelribex.livePlay.module.main.superParent.presenter.HomeSuperPresenter_Factory;
import org.pelribex.livePlay.module.main.superParent.presenter.HomeSuperPresenter_MembersInjector;

public final class DaggerHomeSuperContainerComponent implements HomeSuperContainerComponent {
  /**
   * Parent component held for the component's whole life; every presenter built here reads its
   * provider and context from it.
   */
  private final ActivityComponent activityComponent;

  private DaggerHomeSuperContainerComponent(Builder builder) {
    this.activityComponent = builder.activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(HomeSuperParentFrag homeSuperParentFrag) {
    injectHomeSuperParentFrag(homeSuperParentFrag);
  }

  private HomeSuperPresenter getHomeSuperPresenter() {
    // Construction and field injection are split: the factory returns a bare presenter, and
    // injectHomeSuperPresenter fills it before anyone else sees it.
    return injectHomeSuperPresenter(HomeSuperPresenter_Factory.newInstance());
  }

  private HomeSuperPresenter injectHomeSuperPresenter(HomeSuperPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(
        instance,
        Preconditions.checkNotNull(
            activityComponent.lifeCycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    // If context() returns null, building this presenter stops with a NullPointerException and the
    // fragment gets no presenter.
    BasePresenter_MembersInjector.injectContext(
        instance,
        Preconditions.checkNotNull(
            activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    HomeSuperPresenter_MembersInjector.injectModel(instance, new HomeSuperModel());
    return instance;
  }

  private HomeSuperParentFrag injectHomeSuperParentFrag(HomeSuperParentFrag instance) {
    BaseMvpFrag_MembersInjector.injectPresenter(instance, getHomeSuperPresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {}

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public HomeSuperContainerComponent build() {
      // Without a prior activityComponent(...) call this throws IllegalStateException instead of
      // producing a component with a null parent.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerHomeSuperContainerComponent(this);
    }
  }
}
