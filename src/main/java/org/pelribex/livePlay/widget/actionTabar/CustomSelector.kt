/*
 * Builds a tab in code: a vertical layout with a 24dp icon, a red pill badge pinned to the icon's
 * top-right corner, and an 11sp label below. The setters store a default and a selected look, and
 * clearSelect and setSelected apply them by swapping the icon and label colour and flipping
 * isSelected.
 */
package org.pelribex.livePlay.widget.actionTabar

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * One tab of ActionBarView: an icon over a label, with a default and a selected look, and a
 * number badge (setButtonFlag; 0 hides it).
 */
class CustomSelector @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val icon = ImageView(context)
    private val label = TextView(context)
    private val badge = TextView(context)
    private var defaultIcon = 0
    private var defaultColor = 0
    private var selectIcon = 0
    private var selectColor = 0

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        val density = resources.displayMetrics.density
        val iconFrame = FrameLayout(context)
        // Sizes are dp turned into pixels: at a density of 3 the icon is 72 by 72 px.
        iconFrame.addView(icon, FrameLayout.LayoutParams((24 * density).toInt(), (24 * density).toInt()))
        badge.setTextColor(Color.WHITE)
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
        badge.gravity = Gravity.CENTER
        // A corner radius of half the 16dp badge height gives rounded ends however wide the number
        // makes it.
        badge.background = GradientDrawable().apply { setColor(Color.RED); cornerRadius = 8 * density }
        badge.visibility = View.GONE
        iconFrame.addView(badge, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, (16 * density).toInt(), Gravity.END or Gravity.TOP))
        addView(iconFrame, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        addView(label, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /** Default icon, label and label colour (0 keeps the label's own colour). */
    fun setDefaultView(iconRes: Int, text: String, textColor: Int) {
        defaultIcon = iconRes
        // Colour 0 means unset, so the label's current colour is kept; clearSelect then applies
        // the default look at once.
        defaultColor = if (textColor != 0) textColor else label.currentTextColor
        label.text = text
        clearSelect()
    }

    /**
     * Only stores the selected look; it shows on the next setSelected call, so call this first.
     */
    fun setSelectView(iconRes: Int, textColor: Int) {
        selectIcon = iconRes
        selectColor = textColor
    }

    fun setSelected() {
        isSelected = true
        icon.setImageResource(selectIcon)
        label.setTextColor(selectColor)
    }

    fun clearSelect() {
        isSelected = false
        icon.setImageResource(defaultIcon)
        label.setTextColor(defaultColor)
    }

    fun setButtonFlag(number: Int) {
        badge.text = number.toString()
        // The text is set even when the badge is hidden; 0 or a negative number hides the badge,
        // and 5 shows "5".
        badge.visibility = if (number > 0) View.VISIBLE else View.GONE
    }

    /**
     * Reads the state from the badge's visibility, so it is true only after a positive number was
     * set.
     */
    fun isFlag(): Boolean = badge.visibility == View.VISIBLE
}
