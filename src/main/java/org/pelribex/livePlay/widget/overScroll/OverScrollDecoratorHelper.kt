package org.pelribex.livePlay.widget.overScroll

import android.view.View
import me.everything.android.ui.overscroll.IOverScrollDecor

/**
 * Bounce over-scroll on a view, handed on to the overscroll-decor library; orientation 0 is
 * vertical, 1 horizontal.
 */
object OverScrollDecoratorHelper {
    fun setUpStaticOverScroll(view: View, orientation: Int): IOverScrollDecor =
        me.everything.android.ui.overscroll.OverScrollDecoratorHelper.setUpStaticOverScroll(view, orientation)
}
