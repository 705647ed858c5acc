/*
 * Passes the Builder's content view, width and height straight to the PopupWindow constructor, so
 * the Builder must be filled in first; later Builder changes do not resize the popup. The
 * Builder's activity is kept for dimming.
 */
package org.pelribex.livePlay.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * A focusable popup built from a Builder (content layout, width, height); an outside tap closes
 * it. setAlpha dims the activity behind it until it is dismissed.
 */
class RxPopupWindow(private val builder: Builder) :
    PopupWindow(builder.contentView, builder.width, builder.height, true) {

    init {
        // A transparent background is set so that, with outside touch enabled, a tap outside the
        // content dismisses the popup.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
        // Every dismissal restores full opacity, whatever setAlpha set before.
        setOnDismissListener { setAlpha(1f) }
    }

    fun getItemView(viewId: Int): View? = contentView.findViewById(viewId)

    fun setAlpha(alpha: Float) {
        // Changes the activity's window, not the popup: 0.5 dims the screen behind to half. The
        // attributes are assigned back so the change applies.
        val window = builder.activity.window
        val params = window.attributes
        params.alpha = alpha
        window.attributes = params
    }

    class Builder(val activity: Activity) {
        var contentView: View? = null
        var width = ViewGroup.LayoutParams.WRAP_CONTENT
        var height = ViewGroup.LayoutParams.WRAP_CONTENT

        fun setContentView(layoutId: Int): Builder {
            // Inflated without a parent, so the width and height passed to the popup decide its
            // size.
            contentView = LayoutInflater.from(activity).inflate(layoutId, null)
            return this
        }

        fun setwidth(width: Int): Builder {
            this.width = width
            return this
        }

        fun setheight(height: Int): Builder {
            this.height = height
            return this
        }
    }
}
