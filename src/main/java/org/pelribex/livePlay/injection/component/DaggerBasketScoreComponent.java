/*
 * Injects a BasketFragment with a BasketBallPresenter, going through the fragment-side base
 * injector instead of the activity one. The presenter gets the lifecycle provider and context from
 * the ActivityComponent and a new BasketModel. Every inject call builds a new presenter and model.
 * The component is reachable only via builder(), and build needs the ActivityComponent.
 */
package org.pelribex.livePlay.injection.component;

import com.dradalix.baselibrary.base.BaseMvpFrag_MembersInjector;
import com.dradalix.baselibrary.injection.component.ActivityComponent;
import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;

import dagger.internal.Preconditions;

import org.pelribex.livePlay.module.score.basket.BasketFragment;
import org.pelribex.livePlay.module.score.basket.model.BasketModel;
import org.pelribex.livePlay.module.score.basket.presenter.BasketBallPresenter;
import org.pelribex.livePlay.module.score.basket.presenter.BasketBallPresenter_Factory;
import org.pelribex.livePlay.module.score.basket.presenter.BasketBallPresenter_MembersInjector;

public final class DaggerBasketScoreComponent implements BasketScoreComponent {
    private final ActivityComponent activityComponent;

    /**
     * No caching: each call yields a separately injected presenter.
     */
    private BasketBallPresenter getBasketBallPresenter() {
        return
                injectBasketBallPresenter(
                        BasketBallPresenter_Factory.newInstance());
    }

    private DaggerBasketScoreComponent(Builder builder) {
        this.activityComponent = builder.activityComponent;

    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(BasketFragment basketFragment) {
        injectBasketFragment(basketFragment);

    }

    /**
     * Base presenter fields come first and are null-checked, then a new BasketModel is set as the
     * basket model.
     */
    private BasketBallPresenter injectBasketBallPresenter(BasketBallPresenter instance) {
        BasePresenter_MembersInjector.injectProvider(instance,
                Preconditions.checkNotNull(activityComponent.lifeCycleProvider(),
                        "Cannot return null from a non-@Nullable component method"));
        BasePresenter_MembersInjector.injectContext(instance,
                Preconditions.checkNotNull(activityComponent.context(),
                        "Cannot return null from a non-@Nullable component method"));
        BasketBallPresenter_MembersInjector.injectBasketModel(instance, new BasketModel());
        return instance;
    }

    private BasketFragment injectBasketFragment(BasketFragment instance) {
        // Uses the BaseMvpFrag injector because the target is a fragment. The presenter is
        // complete before it is assigned.
        BaseMvpFrag_MembersInjector.injectPresenter(instance, getBasketBallPresenter());
        return instance;
    }

    public static final class Builder {
        private ActivityComponent activityComponent;

        private Builder() {
        }

        /**
         * Missing ActivityComponent causes IllegalStateException here.
         */
        public BasketScoreComponent build() {
            if (activityComponent == null) {
                throw new IllegalStateException(ActivityComponent.class.getCanonicalName()
                        + " must be set");
            }
            return new DaggerBasketScoreComponent(this);
        }


        /**
         * Null is rejected immediately. The method returns the builder for chaining.
         */
        public Builder activityComponent(ActivityComponent component) {
            this.activityComponent = Preconditions.checkNotNull(component);
            return this;
        }

    }
}
