/*
 * Configures a RecyclerView as a centred carousel: a horizontal LinearLayoutManager, an item
 * decoration that pads the first and last items, and a snap helper whose scroller uses the set
 * transition time. After each scroll and layout, every child's offset from the centre, measured in
 * item sizes, goes to the transformer if one is set.
 */
package org.pelribex.livePlay.widget.discretescrollview

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import org.pelribex.livePlay.widget.discretescrollview.transform.DiscreteScrollItemTransformer

/**
 * A RecyclerView that snaps one item to its centre: the first and last items get room to be
 * centred, a fling moves one item unless slideOnFling, a snap takes itemTransitionTimeMillis,
 * and the transformer is applied to every item as it scrolls.
 */
class DiscreteScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    private val layout = LinearLayoutManager(context, HORIZONTAL, false)
    private var snapHelper: SnapHelper? = null
    private var transformer: DiscreteScrollItemTransformer? = null
    private var transitionTime = 150

    init {
        layoutManager = layout
        addItemDecoration(object : ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
                val position = parent.getChildAdapterPosition(view)
                val horizontal = layout.orientation == HORIZONTAL
                val size = if (horizontal) view.layoutParams.width else view.layoutParams.height
                val space = ((if (horizontal) parent.width else parent.height) - size) / 2
                // Only fixed item sizes get padding: MATCH_PARENT and WRAP_CONTENT are negative,
                // and an item as big as the parent leaves no space. Example: a 1080 px parent and
                // a 600 px item give 240 px before the first item and after the last, so both can
                // sit centred.
                if (size <= 0 || space <= 0) return
                if (position == 0) if (horizontal) outRect.left = space else outRect.top = space
                if (position == state.itemCount - 1) if (horizontal) outRect.right = space else outRect.bottom = space
            }
        })
        setSlideOnFling(false)
    }

    fun setItemTransitionTimeMillis(millis: Int) {
        transitionTime = millis
    }

    fun setItemTransformer(transformer: DiscreteScrollItemTransformer) {
        this.transformer = transformer
        applyTransformer()
    }

    fun setOrientation(orientation: DSVOrientation) {
        layout.orientation = orientation.value
    }

    fun setSlideOnFling(slideOnFling: Boolean) {
        // A RecyclerView takes one fling listener, and attaching a second snap helper throws, so
        // the old one is detached first.
        snapHelper?.attachToRecyclerView(null)
        // LinearSnapHelper lets a fling pass several items; PagerSnapHelper stops at the next one.
        snapHelper = (if (slideOnFling) object : LinearSnapHelper() {
            override fun createScroller(layoutManager: LayoutManager): SmoothScroller = snapScroller()
        } else object : PagerSnapHelper() {
            override fun createScroller(layoutManager: LayoutManager): SmoothScroller = snapScroller()
        }).also { it.attachToRecyclerView(this) }
    }

    private fun snapScroller() = object : LinearSmoothScroller(context) {
        override fun onTargetFound(targetView: View, state: State, action: Action) {
            // The duration is read here, so a new setItemTransitionTimeMillis value applies to the
            // next snap; a null distance leaves the scroll action unchanged.
            val distance = snapHelper!!.calculateDistanceToFinalSnap(layout, targetView) ?: return
            action.update(distance[0], distance[1], transitionTime, mDecelerateInterpolator)
        }

        // 100 ms per inch: at 480 dpi a pixel takes about 0.21 ms. This speed applies while the
        // target is still being scrolled into view.
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float = 100f / displayMetrics.densityDpi
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        applyTransformer()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        applyTransformer()
    }

    private fun applyTransformer() {
        val transformer = transformer ?: return
        val horizontal = layout.orientation == HORIZONTAL
        val centre = (if (horizontal) width else height) / 2f
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val size = if (horizontal) child.width else child.height
            // Skips children not yet measured, which would divide by zero.
            if (size == 0) continue
            val childCentre = if (horizontal) (child.left + child.right) / 2f else (child.top + child.bottom) / 2f
            // Example: width 1080 gives a centre of 540; a 600 px child spanning 840 to 1440 has
            // its centre at 1140, giving (1140 - 540) / 600 = 1, one item to the right.
            transformer.transformItem(child, (childCentre - centre) / size)
        }
    }
}
