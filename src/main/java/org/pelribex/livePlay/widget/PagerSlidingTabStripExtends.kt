package org.pelribex.livePlay.widget

import android.content.Context
import android.util.AttributeSet
import com.flyco.tablayout.SlidingTabLayout

/**
 * The tab strip over a ViewPager; setViewPager takes the titles from the pager's adapter.
 */
class PagerSlidingTabStripExtends @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    SlidingTabLayout(context, attrs, defStyleAttr)
