/*
 * Fills an AnchorInfoActivity with an AnchorInfoPresenter whose base fields come from an
 * ActivityComponent. On inject, a new presenter is built, given the component's lifecycle provider
 * and context, given a new AnchorInfoModel, and then assigned to the activity through the base
 * activity's presenter injector. No instance is reused between inject calls. builder() is the only
 * way to create the component, and build checks that the ActivityComponent was provided.
 */
package org.pelribex.livePlay.injection.component;

import com.dradalix.baselibrary.base.BaseMvpAct_MembersInjector;
import com.dradalix.baselibrary.injection.component.ActivityComponent;
import com.dradalix.baselibrary.mvp.BasePresenter_MembersInjector;

import dagger.internal.Preconditions;

import org.pelribex.livePlay.module.main.anchorInfo.AnchorInfoActivity;
import org.pelribex.livePlay.module.main.anchorInfo.model.AnchorInfoModel;
import org.pelribex.livePlay.module.main.anchorInfo.presenter.AnchorInfoPresenter;
import org.pelribex.livePlay.module.main.anchorInfo.presenter.AnchorInfoPresenter_Factory;
import org.pelribex.livePlay.module.main.anchorInfo.presenter.AnchorInfoPresenter_MembersInjector;

public final class DaggerAnchorInfoComponent implements AnchorInfoComponent {
    private final ActivityComponent activityComponent;

    /**
     * Builds and injects a new presenter each time. It is reached only through inject.
     */
    private AnchorInfoPresenter getAnchorInfoPresenter() {
        return
                injectAnchorInfoPresenter(
                        AnchorInfoPresenter_Factory.newInstance());
    }

    private DaggerAnchorInfoComponent(Builder builder) {
        this.activityComponent = builder.activityComponent;

    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(AnchorInfoActivity anchorInfoActivity) {
        injectAnchorInfoActivity(anchorInfoActivity);

    }

    /**
     * Null checks turn a null provider or context from the ActivityComponent into
     * NullPointerException. The model is a new AnchorInfoModel for each presenter.
     */
    private AnchorInfoPresenter injectAnchorInfoPresenter(AnchorInfoPresenter instance) {
        BasePresenter_MembersInjector.injectProvider(instance,
                Preconditions.checkNotNull(activityComponent.lifeCycleProvider(),
                        "Cannot return null from a non-@Nullable component method"));
        BasePresenter_MembersInjector.injectContext(instance,
                Preconditions.checkNotNull(activityComponent.context(),
                        "Cannot return null from a non-@Nullable component method"));
        AnchorInfoPresenter_MembersInjector.injectAnchorModel(instance, new AnchorInfoModel());
        return instance;
    }

    private AnchorInfoActivity injectAnchorInfoActivity(AnchorInfoActivity instance) {
        // Order matters: the presenter is completed before it is stored on the activity.
        BaseMvpAct_MembersInjector.injectPresenter(instance, getAnchorInfoPresenter());
        return instance;
    }

    public static final class Builder {
        private ActivityComponent activityComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming ActivityComponent when no component was set.
         */
        public AnchorInfoComponent build() {
            if (activityComponent == null) {
                throw new IllegalStateException(ActivityComponent.class.getCanonicalName()
                        + " must be set");
            }
            return new DaggerAnchorInfoComponent(this);
        }


        /**
         * Null is refused immediately with NullPointerException, and the setter returns the
         * builder for chaining.
         */
        public Builder activityComponent(ActivityComponent component) {
            this.activityComponent = Preconditions.checkNotNull(component);
            return this;
        }

    }
}
