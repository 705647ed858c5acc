package org.pelribex.livePlay.base

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity

/**
 * Base of the app's own activities. It is a LifecycleProvider, so presenters can bind requests to
 * its lifecycle.
 */
abstract class SuperActivity : RxAppCompatActivity() {

    /**
     * 全透明的状态栏, 内容延伸到状态栏下
     */
    fun setTranslucentStatus() {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    /**
     * 状态栏字色 true 深色 false 白色
     */
    fun setStatusBarFontIconDark(dark: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val flags = window.decorView.systemUiVisibility
            window.decorView.systemUiVisibility = if (dark) {
                flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }
}
