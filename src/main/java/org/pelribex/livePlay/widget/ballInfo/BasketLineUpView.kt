/*
 * Compares one statistic between two sides using a pair of BallRateView bars and two score labels.
 * The constructor takes an optional heading from the BasketLineUpView styleable and flips the left
 * bar so that it fills from its right edge. setLeftData and setRightData each push a fraction and
 * a label, then return this so that calls can be chained.
 */
package org.pelribex.livePlay.widget.ballInfo

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView

import com.dradalix.baselibrary.widget.BaseLayout

import org.pelribex.livePlay.R

class BasketLineUpView @JvmOverloads constructor(
    context : Context,
    attrs : AttributeSet? = null,
    defStyleAttr : Int = 0
) : BaseLayout(context,attrs,defStyleAttr){

    override fun getLayoutId() = R.layout.layout_basket_line_up_view

    init {

        val obtainStyledAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.BasketLineUpView)
        // Index 0 of the BasketLineUpView attributes is the heading; an empty or missing value
        // keeps the layout's own text.
        val string = obtainStyledAttributes.getString(0)
        if (!TextUtils.isEmpty(string)) {
            findViewById<TextView>(R.id.tvLineUpTopName).text = string
        }
        obtainStyledAttributes.recycle()

        // Reversing the left bar anchors its fill at the right edge, while the right bar keeps the
        // default left anchor.
        findViewById<BallRateView>(R.id.rateLeftView).setReverse()
    }


    fun setLeftData( percent : Float , title : String ) : BasketLineUpView{

        // setLeftData writes to the right-hand bar and score label, and setRightData writes to the
        // left-hand ones.
        findViewById<BallRateView>(R.id.rateRightView).setRate(percent)

        findViewById<TextView>(R.id.tvRightScore).text = title

        return this
    }

    fun setRightData( percent : Float , title : String ) : BasketLineUpView{
        findViewById<BallRateView>(R.id.rateLeftView).setRate(percent)

        findViewById<TextView>(R.id.tvLeftScore).text = title

        return this
    }

}
