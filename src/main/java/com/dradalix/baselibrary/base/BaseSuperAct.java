/*
 * Base activity on RxAppCompatActivity, so subclasses can bind Rx work to its lifecycle. Besides
 * the onCreate sequence, it offers a short toast and two status bar helpers that only add or
 * remove their own system UI flags, so they can be combined.
 */
package com.dradalix.baselibrary.base;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

/**
 * Sets the layout, then runs initView, initData and initEvent in that order.
 */
public abstract class BaseSuperAct extends RxAppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate runs first so the AppCompat window setup is done before setContentView is
        // called.
        super.onCreate(savedInstanceState);
        // The layout must be set before the hooks; otherwise findViewById inside initView would
        // return null.
        setContentView(getLayoutId());
        initView();
        initData();
        initEvent();
    }

    /**
     * 获取内容布局的id
     */
    protected abstract int getLayoutId();

    /**
     * 控件初始化
     */
    protected abstract void initView();

    /**
     * 数据填充
     */
    protected abstract void initData();

    /**
     * 事件的监听
     */
    protected abstract void initEvent();

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 状态栏字色 true 深色 false 白色
     */
    public void setStatusBarFontIconDark(boolean dark) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M). On older versions the call
        // does nothing and the icons keep their colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            // Only the light-status-bar bit is set or cleared, and other flags on the decor view
            // are kept. For example, the layout flags from setTransparentStatusBar survive a later
            // call here.
            decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Lays the content out under a transparent status bar.
     */
    public void setTransparentStatusBar() {
        // setStatusBarColor only takes effect while the window draws the system bar backgrounds,
        // so this flag is added first.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        View decor = getWindow().getDecorView();
        // The new flags are OR-ed into the existing ones, so a dark icon setting made earlier
        // stays. LAYOUT_FULLSCREEN lets content draw under the bar, and LAYOUT_STABLE keeps the
        // insets steady when bars show or hide.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
