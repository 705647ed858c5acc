/*
 * Shows one period's home and away scores under a title. The title is read from attribute index 1
 * of the CustomToolBarView styleable when the view is created. updateScore changes either score
 * independently, and changeColor sets the two score text colors.
 */
package org.pelribex.livePlay.widget.ballInfo

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.annotation.ColorInt

import com.dradalix.baselibrary.widget.BaseLayout

import org.pelribex.livePlay.R

class BasketPartScoreView @JvmOverloads constructor(
    context : Context,
    attrs : AttributeSet? = null,
    defStyleAttr :Int = 0
): BaseLayout(context, attrs, defStyleAttr) {

    override fun getLayoutId() = R.layout.layout_basket_part_view

    init {

        val obtain =  context.obtainStyledAttributes(
            attrs, R.styleable.CustomToolBarView
        )
        // The typed array is recycled right after the read, before any view is touched.
        val partTitle = obtain.getString(1)
        obtain.recycle()

        // Any exception while setting the title is caught and ignored, so construction continues
        // without a title.
        try {
            findViewById<TextView>(R.id.tvPartTitle).text = partTitle
        }catch (e : Exception){}

    }

    /**
     * A null argument leaves that score unchanged, so updateScore(homeScore = 12) touches only the
     * home score. A value shows as its decimal text: 0 as "0" and 12 as "12".
     */
    fun updateScore( homeScore :  Int? = null , awayScore : Int? = null ){
        homeScore?.let {
            findViewById<TextView>(R.id.tvHomeScore).text = "${if (it == 0) "0" else it}"
        }
        awayScore?.let {
            findViewById<TextView>(R.id.tvAwayScore).text = "${if (it == 0) "0" else it}"
        }

    }

    fun changeColor( @ColorInt topColor : Int , @ColorInt bottomColor : Int ){
        findViewById<TextView>(R.id.tvHomeScore).setTextColor(topColor)
        findViewById<TextView>(R.id.tvAwayScore).setTextColor(bottomColor)
    }

}
