package com.dradalix.baselibrary.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * DataBinding screen: dataBind() sets the content through its binding, then initView, initData
 * and initEvent run.
 */
public abstract class BaseBindAct extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBind();
        initView();
        initData();
        initEvent();
    }

    protected abstract void dataBind();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initEvent();
}
