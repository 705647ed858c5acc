/*
 * Builds a row of clickable name labels, one per LiveUser, and keeps at most one of them selected.
 * attach() rebuilds every child from a list, copying each user's isSelected flag. A tap clears all
 * selection, selects the tapped label and passes its user to onChangeUserListener.
 * setChildSelected() lets a caller move the selection by position without firing the listener.
 */
package org.pelribex.livePlay.widget.ballInfo

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import org.pelribex.livePlay.R
import org.pelribex.livePlay.entity.LiveUser
import org.pelribex.livePlay.impl.OnLiverChildClickListener
import org.jetbrains.anko.horizontalPadding

class AnchorNameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :

    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Each label gets about one sixth of 90.9% of the screen width, rounded to the nearest pixel.
     * For example, a 1080 px screen gives 1080 × 0.909 / 6 + 0.5 = 164.12, so 164.
     */
    private var childWidth = 0
    /**
     * The start margin is 1.3% of the screen width and is truncated when used: 1080 px gives
     * 14.04, so 14. Six labels then take 6 × (164 + 14) = 1068 px.
     */
    private var margin = 0f

    init {
        gravity = Gravity.CENTER
        childWidth = (context.resources.displayMetrics.widthPixels * 0.909 / 6f + 0.5f).toInt()

        margin = context.resources.displayMetrics.widthPixels * 0.013f
    }


    /**
     * This is called by each label's click handler after the selection has changed. When it is
     * null, the selection still changes but nobody is told.
     */
    internal var onChangeUserListener: OnLiverChildClickListener? = null

    /**
     * All existing children are removed first, so each call replaces the row. A null list leaves
     * the row empty. An empty list does the same.
     */
    fun attach(list: List<LiveUser>?) {
        removeAllViews()
        list?.run {
            for (user in this) {
                val lp = LayoutParams(childWidth, LayoutParams.MATCH_PARENT)
                val view = TextView(context)
                view.text = user.username
                view.gravity = Gravity.CENTER
                view.textSize = 12f
                lp.marginStart = margin.toInt()
                view.maxLines = 1
                view.horizontalPadding = (2 * context.resources.displayMetrics.density).toInt()
                view.setSingleLine()
                view.ellipsize = TextUtils.TruncateAt.END

                view.setTextColor(ContextCompat.getColorStateList(context,R.color.colors_live_user_text))
                view.setBackgroundResource(R.drawable.selector_anchor_name_r_12)
                view.isSelected = user.isSelected
                // The order matters: clearing first keeps the tapped label as the only selected
                // one, and the listener runs after the new selection is visible.
                view.setOnClickListener {
                    clearSelected()
                    view.isSelected = true
                    onChangeUserListener?.onChildClick(user)
                }

                addView(view, lp)
            }


        }
    }


    fun setOnChangeUser(onChangeUserListener: OnLiverChildClickListener) {
        this.onChangeUserListener = onChangeUserListener
    }


    /**
     * This only changes the selected state of the children. It does not notify
     * onChangeUserListener.
     */
    fun clearSelected() {
        for (i in 0 until childCount) {
            getChildAt(i).isSelected = false
        }
    }

    /**
     * An index at or past childCount leaves the current selection untouched, because getChildAt
     * returns null there. A negative index clears every label and then selects nothing.
     */
    fun setChildSelected(child: Int) {
        if (child < childCount) {
            clearSelected()
        }
        getChildAt(child)?.isSelected=true

    }


}
