package com.dradalix.baselibrary.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Fragment without a presenter: inflates getLayoutId() into mView, then runs initView, initData
 * and initEvent once; a view asked for again is the kept one.
 */
public abstract class BaseFragment extends Fragment {
    protected View mView;

    private boolean viewInit;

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
        super.onViewCreated(view, savedInstanceState);
        if (viewInit) {
            return;
        }
        initView();
        initData();
        initEvent();
        viewInit = true;
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initEvent();
}
