/*
 * Base activity that makes the status bar transparent with dark icons, sets the subclass layout,
 * and then calls the subclass hooks in a fixed order.
 */
package org.pelribex.livePlay.base

import android.os.Bundle

abstract class BaseEmptyStatusActivity : SuperActivity() {

    /**
     * 获取内容布局的id
     */
    abstract fun getLayoutId(): Int

    /**
     * 控件初始化
     */
    abstract fun initView()

    /**
     * 数据填充
     */
    abstract fun initData()

    /**
     * 事件的监听
     */
    abstract fun initEvent()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置全透明的状态栏
        setTranslucentStatus()
        //状态栏字色   true 深色   false 白色
        setStatusBarFontIconDark(true)
        try {
            setContentView(getLayoutId())
        } catch (e: Exception) {
        }
        // The hooks run in this order, so initData can use the views that initView prepared, and
        // initEvent attaches listeners last.
        initView()
        initData()

        initEvent()
    }

}
