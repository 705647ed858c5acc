/*
 * Supplies a HomeFragment with its presenter, taking the pieces the presenter needs from a parent
 * ActivityComponent. Callers first obtain a Builder, pass it the ActivityComponent and call build.
 * After that, each inject call runs the fragment through a new HomePresenter that receives the
 * lifecycle provider, the context and a fresh HomeModel.
 */
package org.pelribex.livePlay.injection.component;

import com.dradalix.baselibrary.base.BaseMvpFrag_MembersInjector;
import com.dradalix.baselibrary.injection.component.ActivityComponent;
import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;

import dagger.internal.Preconditions;

import org.pelribex.livePlay.module.main.home.HomeFragment;
import org.pelribex.livePlay.module.main.home.model.HomeModel;
import org.pelribex.livePlay.module.main.home.presenter.HomePresenter;
import org.pelribex.livePlay.module.main.home.presenter.HomePresenter_Factory;
import org.pelribex.livePlay.module.main.home.presenter.HomePresenter_MembersInjector;

public final class DaggerHomeComponent implements HomeComponent {
  /**
   * Set once from the Builder; build has already rejected a missing value, so it is never null
   * here.
   */
  private final ActivityComponent activityComponent;

  private DaggerHomeComponent(Builder builder) {
    this.activityComponent = builder.activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    // Every call builds its own presenter, so injecting two fragments, or one fragment twice,
    // yields two separate presenters.
    injectHomeFragment(homeFragment);
  }

  private HomePresenter getHomePresenter() {
    // The presenter is constructed with no arguments first; the injector below fills its fields
    // afterwards.
    return injectHomePresenter(HomePresenter_Factory.newInstance());
  }

  private HomePresenter injectHomePresenter(HomePresenter instance) {
    // checkNotNull throws a NullPointerException carrying this message if the parent component
    // returns null, so the presenter never receives a null provider or context.
    BasePresenter_MembersInjector.injectProvider(
        instance,
        Preconditions.checkNotNull(
            activityComponent.lifeCycleProvider(),
            "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(
        instance,
        Preconditions.checkNotNull(
            activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    // A new HomeModel is created for each presenter; no model instance is shared between
    // presenters.
    HomePresenter_MembersInjector.injectServerMode(instance, new HomeModel());
    return instance;
  }

  private HomeFragment injectHomeFragment(HomeFragment instance) {
    BaseMvpFrag_MembersInjector.injectPresenter(instance, getHomePresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {}

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Null is rejected here at once rather than deferred to build.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public HomeComponent build() {
      // Throws IllegalStateException when activityComponent was never set.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerHomeComponent(this);
    }
  }
}
