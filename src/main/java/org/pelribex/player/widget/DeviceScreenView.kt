/*
 * Overlay with two text buttons whose clicks both go to one listener. The listener receives the
 * clicked TextView, so it can tell tv_change from tv_quit by id.
 */
package org.pelribex.player.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.dradalix.baselibrary.widget.BaseLayout
import org.pelribex.player.R

class DeviceScreenView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseLayout(context, attrs, defStyleAttr) {

    override fun getLayoutId() = R.layout.layout_device_screen

    private var onClickListener: View.OnClickListener? = null

    init {
        findViewById<TextView>(R.id.tv_change).setOnClickListener {
            onClickListener?.onClick(it)
        }
        findViewById<TextView>(R.id.tv_quit).setOnClickListener {
            onClickListener?.onClick(it)
        }
    }

    /**
     * Does not call super, so a click on the overlay's background reaches no listener; only the
     * two buttons forward their clicks.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        this.onClickListener = l
    }
}
