/*
 * Gives an OddsFrag its presenter: an OddsPresenter is created, filled with the lifecycle provider
 * and context taken from the parent ActivityComponent plus a new OddsModel, then set on the
 * fragment. The Builder must receive the ActivityComponent before build, and inject is the single
 * entry point callers use. Each inject call repeats the whole chain, so two fragments, or one
 * fragment injected twice, get separate presenters and models.
 */
package org.pelribex.livePlay.injection.component.ballInfo;

import com.dradalix.baselibrary.base.BaseMvpFrag_MembersInjector;
import com.dradalix.baselibrary.injection.component.ActivityComponent;
import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;

import dagger.internal.Preconditions;

import org.pelribex.livePlay.module.ballInfoChild.odds.OddsFrag;
import org.pelribex.livePlay.module.ballInfoChild.odds.model.OddsModel;
import org.pelribex.livePlay.module.ballInfoChild.odds.presenter.OddsPresenter;
import org.pelribex.livePlay.module.ballInfoChild.odds.presenter.OddsPresenter_Factory;
import org.pelribex.livePlay.module.ballInfoChild.odds.presenter.OddsPresenter_MembersInjector;

public final class DaggerOddsFragComponent implements OddsFragComponent {
  private final ActivityComponent activityComponent;

  private DaggerOddsFragComponent(ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Injection of the presenter's own fields finishes here, before injectOddsFrag passes it on.
   */
  private OddsPresenter getOddsPresenter() {
    return injectOddsPresenter(OddsPresenter_Factory.newInstance());
  }

  @Override
  public void inject(OddsFrag instance) {
    injectOddsFrag(instance);
  }

  private OddsPresenter injectOddsPresenter(OddsPresenter instance) {
    BasePresenter_MembersInjector.injectProvider(instance,
        Preconditions.checkNotNull(
                activityComponent.lifeCycleProvider(),
                "Cannot return null from a non-@Nullable component method"));
    BasePresenter_MembersInjector.injectContext(instance,
        Preconditions.checkNotNull(activityComponent.context(),
            "Cannot return null from a non-@Nullable component method"));
    // A plain new OddsModel per presenter, so no model instance is shared between fragments.
    OddsPresenter_MembersInjector.injectOddsModel(instance, new OddsModel());
    return instance;
  }

  private OddsFrag injectOddsFrag(OddsFrag instance) {
    BaseMvpFrag_MembersInjector.injectPresenter(instance, getOddsPresenter());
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

    public OddsFragComponent build() {
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      // Reached only after checkBuilderRequirement passes; otherwise IllegalStateException is
      // thrown and no component is created.
      return new DaggerOddsFragComponent(activityComponent);
    }
  }
}
