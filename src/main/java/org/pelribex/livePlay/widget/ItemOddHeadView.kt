/*
 * Shows a header row of odds labels. The type-name text can come from an XML attribute, and
 * setData fills the home and away TextViews from a BallOddSData, choosing the column order by
 * type.
 */
package org.pelribex.livePlay.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import com.dradalix.baselibrary.widget.BaseLayout
import org.pelribex.livePlay.R
import org.pelribex.livePlay.entity.BallOddSData

class ItemOddHeadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseLayout(context, attrs, defStyleAttr) {
    override fun getLayoutId(): Int = R.layout.layout_oadd_head_view

    init {
        // Reads the string at index 3 of the ViewAssistLayout styleable. An empty or absent value
        // leaves the layout's own type-name text unchanged.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ViewAssistLayout)
        val oddType = typedArray.getString(3)
        typedArray.recycle()
        if (!TextUtils.isEmpty(oddType)) {
            findViewById<TextView>(R.id.tvTypeName).text = oddType
        }
    }


    fun setData(data: BallOddSData, type: Int) {
        // type 2 swaps the first and third columns; type 1 also fills the middle column
        if (type == 2) {
            findViewById<TextView>(R.id.tvHome1).text = data.c
            findViewById<TextView>(R.id.tvHome3).text = data.b

            findViewById<TextView>(R.id.tvAway1).text = data.f
            findViewById<TextView>(R.id.tvAway3).text = data.e

        } else {
            findViewById<TextView>(R.id.tvHome1).text = data.b
            findViewById<TextView>(R.id.tvHome3).text = data.c
            findViewById<TextView>(R.id.tvAway1).text = data.e
            findViewById<TextView>(R.id.tvAway3).text = data.f
        }
        // For any type other than 1, the middle TextViews keep whatever text they already had. For
        // example, type 2 only sets tvHome1 to c and tvHome3 to b, plus the away pair.
        if (type == 1) {
            findViewById<TextView>(R.id.tvHome2).text = data.a
            findViewById<TextView>(R.id.tvAway2).text = data.d
        }
    }
}
