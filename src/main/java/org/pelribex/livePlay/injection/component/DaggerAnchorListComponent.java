/*
 * Prepares an AnchorListActivity by giving it a newly built AnchorListPresenter. The presenter's
 * lifecycle provider and context come from the ActivityComponent, and its model is a new
 * AnchorListModel. Each inject call repeats the whole chain, so presenters and models are never
 * shared. Construction goes only through builder(), and build needs the ActivityComponent first.
 */
package org.pelribex.livePlay.injection.component;

import com.dradalix.baselibrary.base.BaseMvpAct_MembersInjector;
import com.dradalix.baselibrary.injection.component.ActivityComponent;
import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;

import dagger.internal.Preconditions;

import org.pelribex.livePlay.module.main.moreAnchor.AnchorListActivity;
import org.pelribex.livePlay.module.main.moreAnchor.model.AnchorListModel;
import org.pelribex.livePlay.module.main.moreAnchor.presenter.AnchorListPresenter;
import org.pelribex.livePlay.module.main.moreAnchor.presenter.AnchorListPresenter_Factory;
import org.pelribex.livePlay.module.main.moreAnchor.presenter.AnchorListPresenter_MembersInjector;

public final class DaggerAnchorListComponent implements AnchorListComponent {
    private final ActivityComponent activityComponent;

    /**
     * Returns a new, fully injected presenter. Nothing is stored on the component.
     */
    private AnchorListPresenter getAnchorListPresenter() {
        return
                injectAnchorListPresenter(
                        AnchorListPresenter_Factory.newInstance());
    }

    private DaggerAnchorListComponent(Builder builder) {
        this.activityComponent = builder.activityComponent;

    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(AnchorListActivity anchorListActivity) {
        injectAnchorListActivity(anchorListActivity);

    }

    /**
     * Base fields are set before the model. A null from lifeCycleProvider() or context() throws
     * NullPointerException with the message shown.
     */
    private AnchorListPresenter injectAnchorListPresenter(AnchorListPresenter instance) {
        BasePresenter_MembersInjector.injectProvider(instance,
                Preconditions.checkNotNull(activityComponent.lifeCycleProvider(),
                        "Cannot return null from a non-@Nullable component method"));
        BasePresenter_MembersInjector.injectContext(instance,
                Preconditions.checkNotNull(activityComponent.context(),
                        "Cannot return null from a non-@Nullable component method"));
        AnchorListPresenter_MembersInjector.injectAnchorListModel(instance, new AnchorListModel());
        return instance;
    }

    private AnchorListActivity injectAnchorListActivity(AnchorListActivity instance) {
        // The activity receives the presenter only after all of its members are set.
        BaseMvpAct_MembersInjector.injectPresenter(instance, getAnchorListPresenter());
        return instance;
    }

    public static final class Builder {
        private ActivityComponent activityComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException when the ActivityComponent is missing, so a built component
         * always has one.
         */
        public AnchorListComponent build() {
            if (activityComponent == null) {
                throw new IllegalStateException(ActivityComponent.class.getCanonicalName()
                        + " must be set");
            }
            return new DaggerAnchorListComponent(this);
        }


        /**
         * Null is rejected here. The builder returns itself so calls can be chained before build.
         */
        public Builder activityComponent(ActivityComponent component) {
            this.activityComponent = Preconditions.checkNotNull(component);
            return this;
        }

    }
}
