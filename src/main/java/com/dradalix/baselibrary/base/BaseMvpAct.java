package com.dradalix.baselibrary.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dradalix.baselibrary.injection.component.ActivityComponent;
import com.dradalix.baselibrary.injection.component.DaggerActivityComponent;
import com.dradalix.baselibrary.injection.module.ActivityModule;
import com.dradalix.baselibrary.injection.module.LifecycleProviderModule;
import com.dradalix.baselibrary.mvp.BasePresenter;
import com.dradalix.baselibrary.mvp.BaseView;

import javax.inject.Inject;

/**
 * Screen with an injected presenter. The ActivityComponent (this activity as Activity and as
 * LifecycleProvider, the application's Context) is built and inject() runs before the layout is
 * set and initView, initData and initEvent run.
 */
public abstract class BaseMvpAct<P extends BasePresenter<?>> extends BaseSuperAct implements BaseView {
    @Inject
    public P presenter;

    protected ActivityComponent actComponent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        actComponent = DaggerActivityComponent.builder()
                .appComponent(((BaseApp) getApplication()).getAppComponent())
                .activityModule(new ActivityModule(this))
                .lifecycleProviderModule(new LifecycleProviderModule(this))
                .build();
        inject();
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the screen's component from actComponent and injects the presenter.
     */
    protected abstract void inject();

    public P getPresenter() {
        return presenter;
    }

    public ActivityComponent getActComponent() {
        return actComponent;
    }
}
