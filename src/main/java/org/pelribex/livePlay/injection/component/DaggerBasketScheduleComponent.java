/*
 * Connects a BasketMatchActivity to a BasketMatchPresenter built on demand. The presenter takes
 * its lifecycle provider and context from the ActivityComponent, and its model slot receives a new
 * MatchSchedulePresenter instance. Each inject call creates a new presenter and model and stores
 * them on the activity, so two activities never share them. The component exists only through
 * builder(), which needs the ActivityComponent.
 */
package org.pelribex.livePlay.injection.component;

import com.dradalix.baselibrary.base.BaseMvpAct_MembersInjector;
import com.dradalix.baselibrary.injection.component.ActivityComponent;
import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;

import dagger.internal.Preconditions;

import org.pelribex.livePlay.module.score.basketMatch.BasketMatchActivity;
import org.pelribex.livePlay.module.score.basketMatch.presenter.BasketMatchPresenter;
import org.pelribex.livePlay.module.score.basketMatch.presenter.BasketMatchPresenter_Factory;
import org.pelribex.livePlay.module.score.basketMatch.presenter.BasketMatchPresenter_MembersInjector;
import org.pelribex.livePlay.module.score.matchSchedule.model.MatchSchedulePresenter;

public final class DaggerBasketScheduleComponent implements BasketScheduleComponent {
    private final ActivityComponent activityComponent;

    /**
     * A new presenter is built and injected on every call, so the activity gets its own instance.
     */
    private BasketMatchPresenter getBasketMatchPresenter() {
        return
                injectBasketMatchPresenter(
                        BasketMatchPresenter_Factory.newInstance());
    }

    private DaggerBasketScheduleComponent(Builder builder) {
        this.activityComponent = builder.activityComponent;

    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(BasketMatchActivity activity) {
        injectBasketMatchActivity(activity);

    }

    /**
     * Provider and context are checked for null and set first. Then a new MatchSchedulePresenter
     * is passed to injectModel as the presenter's model.
     */
    private BasketMatchPresenter injectBasketMatchPresenter(BasketMatchPresenter instance) {
        BasePresenter_MembersInjector.injectProvider(instance,
                Preconditions.checkNotNull(activityComponent.lifeCycleProvider(),
                        "Cannot return null from a non-@Nullable component method"));
        BasePresenter_MembersInjector.injectContext(instance,
                Preconditions.checkNotNull(activityComponent.context(),
                        "Cannot return null from a non-@Nullable component method"));
        BasketMatchPresenter_MembersInjector.injectModel(instance, new MatchSchedulePresenter());
        return instance;
    }

    private BasketMatchActivity injectBasketMatchActivity(BasketMatchActivity instance) {
        // The completed presenter is set on the activity through the base activity injector.
        BaseMvpAct_MembersInjector.injectPresenter(instance, getBasketMatchPresenter());
        return instance;
    }

    public static final class Builder {
        private ActivityComponent activityComponent;

        private Builder() {
        }

        /**
         * build throws IllegalStateException if activityComponent(...) was skipped.
         */
        public BasketScheduleComponent build() {
            if (activityComponent == null) {
                throw new IllegalStateException(ActivityComponent.class.getCanonicalName()
                        + " must be set");
            }
            return new DaggerBasketScheduleComponent(this);
        }


        /**
         * A null component fails here with NullPointerException instead of at build or inject
         * time.
         */
        public Builder activityComponent(ActivityComponent component) {
            this.activityComponent = Preconditions.checkNotNull(component);
            return this;
        }

    }
}
