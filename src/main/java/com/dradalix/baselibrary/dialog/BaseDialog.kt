/*
 * Base for dialogs whose subclasses supply layoutId and initView. onCreate drops the title,
 * inflates the layout, then calls initView, so views exist when it runs. The open helpers widen
 * the window to screen width; initSystem also pins it to the bottom, and fillWidth also clears the
 * background.
 */
package com.dradalix.baselibrary.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager

abstract class BaseDialog : Dialog {

    protected var onClickListener: View.OnClickListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, themeId: Int) : super(context, themeId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(layoutId)
        initView()
    }

    protected open fun initSystem() {
        var wl: WindowManager.LayoutParams? = window?.attributes
        wl?.gravity = Gravity.BOTTOM
        wl?.width = context.resources.displayMetrics.widthPixels
        window?.attributes = wl
    }

    protected open fun fillWidth() {
        window?.setBackgroundDrawable(ColorDrawable(0x00000000))
        val wm = window?.windowManager
        val wl = window?.attributes
        val d = wm?.defaultDisplay
        wl?.width = d!!.width
        window?.attributes = wl//设置属性
    }


    /**
     * Returns this so calls can be chained.
     */
    open fun setOnClickListener(onClickListener: View.OnClickListener): BaseDialog {
        this.onClickListener = onClickListener
        return this
    }

    abstract fun initView()

    abstract val layoutId: Int

}
