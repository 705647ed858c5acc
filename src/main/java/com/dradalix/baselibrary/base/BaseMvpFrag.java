package com.dradalix.baselibrary.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradalix.baselibrary.injection.component.ActivityComponent;
import com.dradalix.baselibrary.injection.component.DaggerActivityComponent;
import com.dradalix.baselibrary.injection.module.ActivityModule;
import com.dradalix.baselibrary.injection.module.LifecycleProviderModule;
import com.dradalix.baselibrary.mvp.BasePresenter;
import com.dradalix.baselibrary.mvp.BaseView;
import com.trello.rxlifecycle3.components.support.RxFragment;

import javax.inject.Inject;

/**
 * Fragment with an injected presenter. In onCreate the ActivityComponent (its activity, this
 * fragment as LifecycleProvider) is built and injection() runs; once the view from getLayoutId()
 * exists, initView, initData and initEvent run once (bound to the fragment's life) and isInit
 * turns true; a view asked for again is the kept one.
 */
public abstract class BaseMvpFrag<P extends BasePresenter<?>> extends RxFragment implements BaseView {
    @Inject
    public P presenter;

    protected ActivityComponent activityComponent;

    protected View mView;

    protected boolean isInit;

    protected boolean isCurrentPage;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent = DaggerActivityComponent.builder()
                .appComponent(((BaseApp) requireActivity().getApplication()).getAppComponent())
                .activityModule(new ActivityModule(requireActivity()))
                .lifecycleProviderModule(new LifecycleProviderModule(this))
                .build();
        injection();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The view is made once: a pager that drops it and asks again gets the same view back.
        if (mView == null) {
            mView = inflater.inflate(getLayoutId(), container, false);
        } else if (mView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Init runs before RxFragment emits CREATE_VIEW, so what it asks for is bound to the fragment
        // (CREATE to DESTROY), as the kept view it fills is, and survives the pager dropping the view.
        if (!isInit) {
            initView();
            initData();
            initEvent();
            isInit = true;
        }
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Builds the fragment's component from activityComponent and injects the presenter.
     */
    protected abstract void injection();

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initEvent();

    public P getPresenter() {
        return presenter;
    }

    public ActivityComponent getActivityComponent() {
        return activityComponent;
    }

    public boolean isInit() {
        return isInit;
    }

    public void setCurrentPage(boolean currentPage) {
        isCurrentPage = currentPage;
    }

    public void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
