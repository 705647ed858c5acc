/*
 * Wires an AnalystActivity to its presenter, with an ActivityComponent as the only outside
 * dependency. inject builds a new AnalystPresenter, fills its lifecycle provider and context from
 * the ActivityComponent, gives it a new AnalystModel, and stores it on the activity as its
 * presenter. Nothing is cached, so every inject call makes a separate presenter and model.
 * Instances come only from builder(), which needs the ActivityComponent set before build.
 */
package org.pelribex.livePlay.injection.component;

import com.dradalix.baselibrary.base.BaseMvpAct_MembersInjector;
import com.dradalix.baselibrary.injection.component.ActivityComponent;
import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;

import dagger.internal.Preconditions;

import org.pelribex.livePlay.module.dayAnalyst.details.AnalystActivity;
import org.pelribex.livePlay.module.dayAnalyst.details.model.AnalystModel;
import org.pelribex.livePlay.module.dayAnalyst.details.presenter.AnalystPresenter;
import org.pelribex.livePlay.module.dayAnalyst.details.presenter.AnalystPresenter_Factory;
import org.pelribex.livePlay.module.dayAnalyst.details.presenter.AnalystPresenter_MembersInjector;

public final class DaggerAnalystDetailsComponent implements AnalystDetailsComponent {
    private final ActivityComponent activityComponent;

    /**
     * Creates a presenter and runs member injection on it before returning it. It is called once
     * per inject.
     */
    private AnalystPresenter getAnalystPresenter() {
        return
                injectAnalystPresenter(
                        AnalystPresenter_Factory.newInstance());
    }

    private DaggerAnalystDetailsComponent(Builder builder) {
        this.activityComponent = builder.activityComponent;

    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(AnalystActivity activity) {
        injectAnalystActivity(activity);

    }

    /**
     * Base presenter fields are set first, then the model. If the ActivityComponent returns a null
     * lifecycle provider or context, this throws NullPointerException with the message shown
     * rather than storing null.
     */
    private AnalystPresenter injectAnalystPresenter(AnalystPresenter instance) {
        BasePresenter_MembersInjector.injectProvider(instance,
                Preconditions.checkNotNull(activityComponent.lifeCycleProvider(),
                        "Cannot return null from a non-@Nullable component method"));
        BasePresenter_MembersInjector.injectContext(instance,
                Preconditions.checkNotNull(activityComponent.context(),
                        "Cannot return null from a non-@Nullable component method"));
        AnalystPresenter_MembersInjector.injectModel(instance, new AnalystModel());
        return instance;
    }

    private AnalystActivity injectAnalystActivity(AnalystActivity instance) {
        BaseMvpAct_MembersInjector.injectPresenter(instance, getAnalystPresenter());
        return instance;
    }

    public static final class Builder {
        private ActivityComponent activityComponent;

        private Builder() {
        }

        /**
         * build throws IllegalStateException naming ActivityComponent when activityComponent was
         * never called.
         */
        public AnalystDetailsComponent build() {
            if (activityComponent == null) {
                throw new IllegalStateException(ActivityComponent.class.getCanonicalName()
                        + " must be set");
            }
            return new DaggerAnalystDetailsComponent(this);
        }


        /**
         * Rejects null at once, so the null check in build only catches a setter that was never
         * called.
         */
        public Builder activityComponent(ActivityComponent component) {
            this.activityComponent = Preconditions.checkNotNull(component);
            return this;
        }

    }
}
