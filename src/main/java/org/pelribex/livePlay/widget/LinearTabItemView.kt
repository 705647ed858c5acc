/*
 * Builds a row of equal-width text tabs from a styleable text array, with 1dp primary-colored
 * divider views between them. Tapping a tab recolors every tab through changeColor, then reports
 * the title index to the listener given to setOnChildClickListener. The active tab is the one with
 * isSelected false and white text.
 */
package org.pelribex.livePlay.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.dradalix.baselibrary.utils.AppTools
import org.pelribex.livePlay.R

class LinearTabItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var onChildClickListener:OnChildClickListener?=null
    interface OnChildClickListener {
        fun onChildClick(index:Int,view: View)
    }
    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LinearTabItemView)
        val titles = typedArray.getTextArray(0)
        typedArray.recycle()
        // Width MATCH_PARENT with weight 1 makes each tab take an equal share of the row. The same
        // params object is reused for every tab.
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1f)
        titles.forEachIndexed { index, title ->
            val tvItem = TextView(context).apply {
                gravity = Gravity.CENTER
                textSize = 15f
                text = title
            }
            addView(tvItem, layoutParams)
            // A divider follows each tab except the last, so three titles give the children tab,
            // line, tab, line, tab. A single title matches index 0 first, so it gets the left
            // background.
            when (index) {
                0 -> {
                    tvItem.setBackgroundResource(R.drawable.selector_live_title_left)
                    addLineView()

                    tvItem.setTextColor(Color.WHITE)
                }
                titles.size - 1 -> {
                    tvItem.setBackgroundResource(R.drawable.selector_live_title_right)
                    tvItem.isSelected = true
                    tvItem.setTextColor(ContextCompat.getColor(context,R.color.colorPrimary))
                }
                else -> {

                    tvItem.isSelected = true

                    tvItem.setBackgroundResource(R.drawable.selector_live_title_center)
                    addLineView()
                    tvItem.setTextColor(Color.WHITE)
                    tvItem.setTextColor(ContextCompat.getColor(context,R.color.colorPrimary))
                }
            }
            tvItem.setOnClickListener {
               this.changeColor(tvItem)
                // index is the title position, not the child position, because divider views sit
                // between the tabs. Clicks made before a listener is set only recolor the tabs.
                onChildClickListener?.onChildClick(index,it)
            }
        }
    }

    internal  fun changeColor(tv:TextView){
        // Dividers are plain Views and are skipped. Every TextView is reset to the inactive look
        // before the tapped one is made active.
        children.forEach {
            if (it is TextView) {
                it.setTextColor(ContextCompat.getColor(context,R.color.colorPrimary))
                it.isSelected = true
            }
        }
        tv.setTextColor(Color.WHITE)
        tv.isSelected = false
    }
    private fun addLineView() {
        val strokeLineWidth = AppTools.dp2px(context, 1f).toInt()
        val lineParams = LayoutParams(strokeLineWidth, LayoutParams.MATCH_PARENT)
        val line = View(context).apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
        }
        addView(line, lineParams)
    }

    fun setOnChildClickListener(onChildClickListener: OnChildClickListener) {
        this.onChildClickListener = onChildClickListener
    }
}
