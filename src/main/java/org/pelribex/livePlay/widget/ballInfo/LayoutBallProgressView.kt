/*
 * Shows a home score, an away score and a progress bar under a label that is read from the view's
 * XML attributes, all inside the layout that getLayoutId hands to the base layout.
 */
package org.pelribex.livePlay.widget.ballInfo

import android.content.Context
import android.util.AttributeSet

import com.dradalix.baselibrary.widget.BaseLayout

import kotlinx.android.synthetic.main.layout_ball_progress.view.*

import org.pelribex.livePlay.R

class LayoutBallProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseLayout(context, attrs, defStyleAttr) {

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CustomToolBarView)
        // Reads index 1 of the CustomToolBarView styleable. If that attribute is unset, getString
        // returns null and the label stays empty.
        val title = array.getString(1)
        array.recycle()
        tvTypeName.text = title
    }

    /**
     * Any argument left null leaves its widget as it is, so a caller can update one value alone.
     */
    fun updateScore(homeScore:Int? = null,awayScore:Int? = null,progress:Int? = null){
        progress?.apply {
            progressRate.progress = progress
        }

        homeScore?.apply {
            tvHomeScore.text = homeScore.toString()
        }
        awayScore?.apply {
            tvAwayScore.text = awayScore.toString()
        }
    }

    override fun getLayoutId(): Int = R.layout.layout_ball_progress
}
