/*
 * Wires an AnchorLiveListActivity to an AnchorLiveListPresenter built on demand. The presenter
 * takes its lifecycle provider and context from the ActivityComponent handed to the Builder and
 * gets a fresh AnchorLiveListModel. The finished presenter is then stored in the activity through
 * the base MVP activity injector. Control runs inject, injectAnchorLiveListActivity,
 * getAnchorLiveListPresenter, then injectAnchorLiveListPresenter, which returns the ready
 * presenter back up the chain.
 */
package org.pelribex.livePlay.injection.component.user;

import com.dradalix.baselibrary.base.BaseMvpAct_MembersInjector;
import com.dradalix.baselibrary.injection.component.ActivityComponent;
import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;

import dagger.internal.Preconditions;

import org.pelribex.livePlay.module.attention.anchorLive.AnchorLiveListActivity;
import org.pelribex.livePlay.module.attention.anchorLive.model.AnchorLiveListModel;
import org.pelribex.livePlay.module.attention.anchorLive.presenter.AnchorLiveListPresenter;
import org.pelribex.livePlay.module.attention.anchorLive.presenter.AnchorLiveListPresenter_Factory;
import org.pelribex.livePlay.module.attention.anchorLive.presenter.AnchorLiveListPresenter_MembersInjector;

public final class DaggerAnchorLiveComponent implements AnchorLiveComponent {
  /**
   * Never null once constructed, since the only constructor is private and reached only through
   * Builder.build after its checks.
   */
  private final ActivityComponent activityComponent;

  private DaggerAnchorLiveComponent(ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private AnchorLiveListPresenter getAnchorLiveListPresenter() {
    return injectAnchorLiveListPresenter(AnchorLiveListPresenter_Factory.newInstance());
  }

  @Override
  public void inject(AnchorLiveListActivity activity) {
    injectAnchorLiveListActivity(activity);
  }

  private AnchorLiveListPresenter injectAnchorLiveListPresenter(
      AnchorLiveListPresenter instance) {
    // Both parent lookups are null-checked; either returning null throws NullPointerException here
    // and leaves the activity without a presenter.
    BasePresenter_MembersInjector.injectProvider(instance,
        Preconditions.checkNotNull(
                activityComponent.lifeCycleProvider(),
                "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance,
        Preconditions.checkNotNull(activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    AnchorLiveListPresenter_MembersInjector.injectModel(instance, new AnchorLiveListModel());
    return instance;
  }

  private AnchorLiveListActivity injectAnchorLiveListActivity(
      AnchorLiveListActivity instance) {
    // getAnchorLiveListPresenter runs first, so the value passed in already has its provider,
    // context and model set.
    BaseMvpAct_MembersInjector.injectPresenter(instance, getAnchorLiveListPresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // A null argument throws NullPointerException at this call.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public AnchorLiveComponent build() {
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerAnchorLiveComponent(activityComponent);
    }
  }
}
