/*
 * Adds no behaviour of its own: it is a LinearLayout subclass with only the standard view
 * constructors.
 */
package org.pelribex.livePlay.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class BasketTextLiveTitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

}
