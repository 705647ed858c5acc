/*
 * Hands a NewsFragment a freshly assembled NewsPresenter. The presenter is made by its factory,
 * receives the lifecycle provider and context from the parent ActivityComponent, and gets a new
 * NewModels as its model. The parent is passed in once through the Builder and kept for later
 * inject calls.
 */
package org.pelribex.livePlay.injection.component;

import com.dradalix.baselibrary.base.BaseMvpFrag_MembersInjector;
import com.dradalix.baselibrary.injection.component.ActivityComponent;
import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;

import dagger.internal.Preconditions;

import org.pelribex.livePlay.module.news.NewsFragment;
import org.pelribex.livePlay.module.news.model.NewModels;
import org.pelribex.livePlay.module.news.presenter.NewsPresenter;
import org.pelribex.livePlay.module.news.presenter.NewsPresenter_Factory;
import org.pelribex.livePlay.module.news.presenter.NewsPresenter_MembersInjector;

public final class DaggerNewsComponent implements NewsComponent {
  private final ActivityComponent activityComponent;

  private DaggerNewsComponent(Builder builder) {
    this.activityComponent = builder.activityComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(NewsFragment newsFragment) {
    // One new presenter per call; nothing here tracks which fragments were already injected.
    injectNewsFragment(newsFragment);
  }

  private NewsPresenter getNewsPresenter() {
    return injectNewsPresenter(NewsPresenter_Factory.newInstance());
  }

  private NewsPresenter injectNewsPresenter(NewsPresenter instance) {
    // A parent returning null from lifeCycleProvider() or context() makes this throw
    // NullPointerException with the message shown.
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
    // NewModels is created here for each presenter, not taken from the parent component.
    NewsPresenter_MembersInjector.injectModel(instance, new NewModels());
    return instance;
  }

  private NewsFragment injectNewsFragment(NewsFragment instance) {
    BaseMvpFrag_MembersInjector.injectPresenter(instance, getNewsPresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {}

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public NewsComponent build() {
      // Throws IllegalStateException if activityComponent was not set, so the constructor never
      // sees a null parent.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerNewsComponent(this);
    }
  }
}
