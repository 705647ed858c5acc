/*
 * Connects a BasketLiveFrag to a BasketLivePresenter built on every inject call. The presenter
 * gets the lifecycle provider and context from an ActivityComponent, and a fresh BasketLiveModel
 * through the presenter's injectLiveModel member injector. Builder stores the ActivityComponent,
 * build checks it is present, and inject then runs creation, base injection, model injection and
 * hand-off to the fragment in sequence.
 */
package org.pelribex.livePlay.injection.component.ballInfo;

import com.dradalix.baselibrary.base.BaseMvpFrag_MembersInjector;
import com.dradalix.baselibrary.injection.component.ActivityComponent;
import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;

import dagger.internal.Preconditions;

import org.pelribex.livePlay.module.ballInfoChild.basketLive.BasketLiveFrag;
import org.pelribex.livePlay.module.ballInfoChild.basketLive.model.BasketLiveModel;
import org.pelribex.livePlay.module.ballInfoChild.basketLive.presenter.BasketLivePresenter;
import org.pelribex.livePlay.module.ballInfoChild.basketLive.presenter.BasketLivePresenter_Factory;
import org.pelribex.livePlay.module.ballInfoChild.basketLive.presenter.BasketLivePresenter_MembersInjector;

public final class DaggerBasketLiveComponent implements BasketLiveComponent {
  /**
   * Stays fixed once built, and serves as the source of provider and context for all presenters
   * this component creates.
   */
  private final ActivityComponent activityComponent;

  private DaggerBasketLiveComponent(ActivityComponent activityComponentBuilder) {
    this.activityComponent = activityComponentBuilder;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call yields a distinct presenter; this component holds no scoped or cached instance.
   */
  private BasketLivePresenter getBasketLivePresenter() {
    return injectBasketLivePresenter(
        BasketLivePresenter_Factory.newInstance()
    );
  }

  @Override
  public void inject(BasketLiveFrag frag) {
    injectBasketLiveFrag(frag);
  }

  /**
   * The model is set through injectLiveModel, unlike the injectModel calls used for the other
   * presenters. A null provider or context stops the method with NullPointerException before that
   * line runs.
   */
  private BasketLivePresenter injectBasketLivePresenter(BasketLivePresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance, Preconditions.checkNotNull(activityComponent.lifeCycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    BasketLivePresenter_MembersInjector.injectLiveModel(instance, new BasketLiveModel());
    return instance;
  }

  /**
   * Runs after the presenter is complete, so the fragment gets a presenter with provider, context
   * and model all set.
   */
  private BasketLiveFrag injectBasketLiveFrag(BasketLiveFrag instance) {
    BaseMvpFrag_MembersInjector.injectPresenter(instance, getBasketLivePresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if activityComponent was not supplied, so inject never runs
     * against a null dependency.
     */
    public BasketLiveComponent build() {
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerBasketLiveComponent(activityComponent);
    }
  }
}
