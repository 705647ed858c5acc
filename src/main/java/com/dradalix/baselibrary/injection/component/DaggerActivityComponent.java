/*
 * Builds the per-activity object graph. The Builder collects an ActivityModule, a
 * LifecycleProviderModule and a parent AppComponent, and build() checks that all three were given.
 * The constructor then wires one DoubleCheck-wrapped provider per module, so the Activity and the
 * LifecycleProvider are created on first request and reused for the life of this component.
 * context() is not served from a module but forwarded to the parent AppComponent on each call.
 */
package com.dradalix.baselibrary.injection.component;

import android.app.Activity;
import android.content.Context;

import com.dradalix.baselibrary.injection.module.ActivityModule;
import com.dradalix.baselibrary.injection.module.ActivityModule_ProvidesActFactory;
import com.dradalix.baselibrary.injection.module.LifecycleProviderModule;
import com.dradalix.baselibrary.injection.module.LifecycleProviderModule_ProvidesLifecycleProviderFactory;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
    /**
     * Wraps ActivityModule.providesAct so the first get() calls the module and later calls return
     * that same Activity instance.
     */
    private Provider<Activity> providesActProvider;

    private Provider<LifecycleProvider<?>> providesLifecycleProvider;

    /**
     * Parent component, kept only so context() can delegate to it, since this class creates no
     * Context of its own.
     */
    private final AppComponent appComponent;

    private DaggerActivityComponent(
            ActivityModule activityModuleParam,
            LifecycleProviderModule lifecycleProviderModuleParam,
            AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
        initialize(activityModuleParam, lifecycleProviderModuleParam, appComponentParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModuleParam, final LifecycleProviderModule lifecycleProviderModuleParam, final AppComponent appComponentParam) {
        // DoubleCheck.provider caches the first result under double-checked locking, which makes
        // each binding a single instance per component; without it every activity() call would go
        // back to the module.
        this.providesActProvider =
                DoubleCheck.provider(ActivityModule_ProvidesActFactory.create(activityModuleParam));

        this.providesLifecycleProvider =
                DoubleCheck.provider(LifecycleProviderModule_ProvidesLifecycleProviderFactory.create(lifecycleProviderModuleParam));
    }

    @Override
    public Activity activity() {
        return providesActProvider.get();
    }

    @Override
    public LifecycleProvider<?> lifeCycleProvider() {
        return providesLifecycleProvider.get();
    }

    @Override
    public Context context() {
        // Not cached here: each call asks the parent, and a null from it throws
        // NullPointerException with this message instead of passing null to callers.
        return Preconditions.checkNotNull(
                appComponent.context(),
                "Cannot return null from a non-@Nullable component method");
    }

    public static final class Builder {
        private ActivityModule activityModule;

        private LifecycleProviderModule lifecycleProviderModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder lifecycleProviderModule(
                LifecycleProviderModule lifecycleProviderModule) {
            this.lifecycleProviderModule = Preconditions.checkNotNull(lifecycleProviderModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public ActivityComponent build() {
            // Each input is required; checkBuilderRequirement throws IllegalStateException naming
            // the first class whose setter was never called, while a null argument was already
            // refused by the setter itself.
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(lifecycleProviderModule, LifecycleProviderModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerActivityComponent(activityModule, lifecycleProviderModule, appComponent);
        }
    }
}
