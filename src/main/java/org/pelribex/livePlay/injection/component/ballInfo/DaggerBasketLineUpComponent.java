/*
 * Hands a BasketLineUpFrag its BasketLineUpPresenter, built and filled at injection time. The
 * presenter receives the lifecycle provider and context exposed by the ActivityComponent, then a
 * newly constructed BasketLineUpModel. Builder must be given the ActivityComponent before build.
 * After that, inject may be called repeatedly, and every call yields a separate presenter and
 * model. The component itself keeps only the ActivityComponent reference.
 */
package org.pelribex.livePlay.injection.component.ballInfo;

import com.dradalix.baselibrary.base.BaseMvpFrag_MembersInjector;
import com.dradalix.baselibrary.injection.component.ActivityComponent;
import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;

import dagger.internal.Preconditions;

import org.pelribex.livePlay.module.ballInfoChild.basketLineUp.BasketLineUpFrag;
import org.pelribex.livePlay.module.ballInfoChild.basketLineUp.model.BasketLineUpModel;
import org.pelribex.livePlay.module.ballInfoChild.basketLineUp.presenter.BasketLineUpPresenter;
import org.pelribex.livePlay.module.ballInfoChild.basketLineUp.presenter.BasketLineUpPresenter_Factory;
import org.pelribex.livePlay.module.ballInfoChild.basketLineUp.presenter.BasketLineUpPresenter_MembersInjector;

public final class DaggerBasketLineUpComponent implements BasketLineUpComponent {
  /**
   * Its lifeCycleProvider and context getters are called once per presenter created, not once per
   * component.
   */
  private final ActivityComponent activityComponent;

  private DaggerBasketLineUpComponent(ActivityComponent activityComponentBuilder) {
    this.activityComponent = activityComponentBuilder;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Combines factory creation with injection, so the single caller, injectBasketLineUpFrag, gets a
   * ready presenter.
   */
  private BasketLineUpPresenter getBasketLineUpPresenter() {
    return injectBasketLineUpPresenter(
        BasketLineUpPresenter_Factory.newInstance()
    );
  }

  @Override
  public void inject(BasketLineUpFrag frag) {
    injectBasketLineUpFrag(frag);
  }

  /**
   * Order matters for failure: the two base fields are checked and set first, and a null from
   * either getter throws NullPointerException with the shown message before the model is assigned.
   */
  private BasketLineUpPresenter injectBasketLineUpPresenter(BasketLineUpPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance, Preconditions.checkNotNull(activityComponent.lifeCycleProvider(), "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method"));
    BasketLineUpPresenter_MembersInjector.injectModel(instance, new BasketLineUpModel());
    return instance;
  }

  /**
   * Setting the presenter last means the fragment's presenter field is untouched if presenter
   * injection throws.
   */
  private BasketLineUpFrag injectBasketLineUpFrag(BasketLineUpFrag instance) {
    BaseMvpFrag_MembersInjector.injectPresenter(instance, getBasketLineUpPresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * A null argument throws NullPointerException immediately rather than being stored.
     */
    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * checkBuilderRequirement raises IllegalStateException if the ActivityComponent is missing, so
     * a built component is never left without its dependency.
     */
    public BasketLineUpComponent build() {
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerBasketLineUpComponent(activityComponent);
    }
  }
}
