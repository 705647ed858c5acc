/*
 * Injects a FootBallFragment with a FootScorePresenter through the fragment base injector. The
 * presenter's lifecycle provider and context come from the ActivityComponent, and its model is a
 * new FootScoreModel. A new presenter and model are made on every inject call, so nothing persists
 * in the component besides the ActivityComponent. Creation is only through builder(), with the
 * ActivityComponent needed before build.
 */
package org.pelribex.livePlay.injection.component;

import com.dradalix.baselibrary.base.BaseMvpFrag_MembersInjector;
import com.dradalix.baselibrary.injection.component.ActivityComponent;
import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;

import dagger.internal.Preconditions;

import org.pelribex.livePlay.module.score.football.FootBallFragment;
import org.pelribex.livePlay.module.score.football.model.FootScoreModel;
import org.pelribex.livePlay.module.score.football.presenter.FootScorePresenter;
import org.pelribex.livePlay.module.score.football.presenter.FootScorePresenter_Factory;
import org.pelribex.livePlay.module.score.football.presenter.FootScorePresenter_MembersInjector;

public final class DaggerFootScoreComponent implements FootScoreComponent {
    private final ActivityComponent activityComponent;

    /**
     * Returns a new presenter after member injection. It is called once per inject.
     */
    private FootScorePresenter getFootScorePresenter() {
        return
                injectFootScorePresenter(
                        FootScorePresenter_Factory.newInstance());
    }

    private DaggerFootScoreComponent(Builder builder) {
        this.activityComponent = builder.activityComponent;

    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(FootBallFragment footBallFragment) {
        injectFootBallFragment(footBallFragment);

    }

    /**
     * A null lifecycle provider or context throws NullPointerException. After both are set, a new
     * FootScoreModel is set as the foot model.
     */
    private FootScorePresenter injectFootScorePresenter(FootScorePresenter instance) {
        BasePresenter_MembersInjector.injectProvider(instance,
                Preconditions.checkNotNull(activityComponent.lifeCycleProvider(),
                        "Cannot return null from a non-@Nullable component method"));
        BasePresenter_MembersInjector.injectContext(instance,
                Preconditions.checkNotNull(activityComponent.context(),
                        "Cannot return null from a non-@Nullable component method"));
        FootScorePresenter_MembersInjector.injectFootModel(instance, new FootScoreModel());
        return instance;
    }

    private FootBallFragment injectFootBallFragment(FootBallFragment instance) {
        // The fully injected presenter is assigned to the fragment's presenter field via the
        // fragment injector.
        BaseMvpFrag_MembersInjector.injectPresenter(instance, getFootScorePresenter());
        return instance;
    }

    public static final class Builder {
        private ActivityComponent activityComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException when the ActivityComponent was never supplied.
         */
        public FootScoreComponent build() {
            if (activityComponent == null) {
                throw new IllegalStateException(ActivityComponent.class.getCanonicalName()
                        + " must be set");
            }
            return new DaggerFootScoreComponent(this);
        }


        /**
         * Null is refused at once, and the builder returns itself for chaining.
         */
        public Builder activityComponent(ActivityComponent component) {
            this.activityComponent = Preconditions.checkNotNull(component);
            return this;
        }

    }
}
