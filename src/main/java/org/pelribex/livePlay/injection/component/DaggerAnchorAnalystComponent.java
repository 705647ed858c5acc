/*
 * Supplies an AnchorAnalystListActivity with a fully prepared AnchorAnalystPresenter, taking the
 * presenter's lifecycle provider and context from an ActivityComponent. Every inject call creates
 * a new presenter and a new AnchorAnalystServer and hands the presenter to the activity, so
 * nothing is shared between two injected activities. The component can only be obtained through
 * builder(), and build refuses to run until the ActivityComponent has been supplied.
 */
package org.pelribex.livePlay.injection.component;

import com.dradalix.baselibrary.base.BaseMvpAct_MembersInjector;
import com.dradalix.baselibrary.injection.component.ActivityComponent;
import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;

import dagger.internal.Preconditions;

import org.pelribex.livePlay.module.dayAnalyst.anchorList.AnchorAnalystListActivity;
import org.pelribex.livePlay.module.dayAnalyst.anchorList.model.AnchorAnalystServer;
import org.pelribex.livePlay.module.dayAnalyst.anchorList.presenter.AnchorAnalystPresenter;
import org.pelribex.livePlay.module.dayAnalyst.anchorList.presenter.AnchorAnalystPresenter_Factory;
import org.pelribex.livePlay.module.dayAnalyst.anchorList.presenter.AnchorAnalystPresenter_MembersInjector;

public final class DaggerAnchorAnalystComponent implements AnchorAnalystComponent {
    private final ActivityComponent activityComponent;

    /**
     * Fresh presenter per call. injectAnchorAnalystPresenter fills its fields before the activity
     * sees it.
     */
    private AnchorAnalystPresenter getAnchorAnalystPresenter() {
        return
                injectAnchorAnalystPresenter(
                        AnchorAnalystPresenter_Factory.newInstance());
    }

    private DaggerAnchorAnalystComponent(Builder builder) {
        this.activityComponent = builder.activityComponent;

    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(AnchorAnalystListActivity activity) {
        injectAnchorAnalystListActivity(activity);

    }

    /**
     * The lifecycle provider and context go in first and must be non-null, or NullPointerException
     * is thrown. Then a new AnchorAnalystServer is set as the server.
     */
    private AnchorAnalystPresenter injectAnchorAnalystPresenter(AnchorAnalystPresenter instance) {
        BasePresenter_MembersInjector.injectProvider(instance,
                Preconditions.checkNotNull(activityComponent.lifeCycleProvider(),
                        "Cannot return null from a non-@Nullable component method"));
        BasePresenter_MembersInjector.injectContext(instance,
                Preconditions.checkNotNull(activityComponent.context(),
                        "Cannot return null from a non-@Nullable component method"));
        AnchorAnalystPresenter_MembersInjector.injectServer(instance, new AnchorAnalystServer());
        return instance;
    }

    private AnchorAnalystListActivity injectAnchorAnalystListActivity(AnchorAnalystListActivity instance) {
        // The presenter is fully injected before it is stored on the activity, so the activity
        // never holds a half-filled presenter.
        BaseMvpAct_MembersInjector.injectPresenter(instance, getAnchorAnalystPresenter());
        return instance;
    }

    public static final class Builder {
        private ActivityComponent activityComponent;

        private Builder() {
        }

        /**
         * Fails with IllegalStateException if activityComponent(...) was not called. The
         * constructor copies the builder's reference.
         */
        public AnchorAnalystComponent build() {
            if (activityComponent == null) {
                throw new IllegalStateException(ActivityComponent.class.getCanonicalName()
                        + " must be set");
            }
            return new DaggerAnchorAnalystComponent(this);
        }


        /**
         * Null is rejected here, and the builder returns itself for chaining.
         */
        public Builder activityComponent(ActivityComponent component) {
            this.activityComponent = Preconditions.checkNotNull(component);
            return this;
        }

    }
}
