/*
 * Fills a row with one avatar view for each LiveUser and passes taps on any avatar to a listener
 * set through setOnChildClickListener. Each attachChild call clears the row and builds it again
 * from the given list.
 */
package org.pelribex.livePlay.widget.ballInfo

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.dradalix.baselibrary.utils.AppTools
import com.dradalix.baselibrary.widget.BaseLayout

import kotlinx.android.synthetic.main.layout_player_view.view.*

import org.pelribex.livePlay.R
import org.pelribex.livePlay.entity.LiveUser
import org.pelribex.livePlay.impl.OnLiverChildClickListener

class PlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseLayout(context, attrs, defStyleAttr) {

    private var listener: OnLiverChildClickListener? =null


    fun attachChild(tvs:List<LiveUser>?){
        linearLiverContainer.removeAllViews()
        // Each avatar is one sixth of the window width wide, so six fit across the screen.
        val size = AppTools.getWindowWidth(context) / 6
        // A null list leaves the container empty after the removeAllViews above.
        tvs?.forEach{ tv ->
            val params = LinearLayout.LayoutParams(size, LinearLayout.LayoutParams.WRAP_CONTENT)
            val itemView = BallLiverAvatarView(context)
            itemView.setAvatarInfo(tv)
            linearLiverContainer.addView(itemView,params)
            // The listener is looked up at tap time, so one set after attachChild still gets
            // clicks. With none set, taps do nothing.
            itemView.setOnClickListener {
                listener?.onChildClick(tv)
            }
        }
    }

    fun setOnChildClickListener(listener: OnLiverChildClickListener) {
        this.listener = listener
    }


    override fun getLayoutId(): Int = R.layout.layout_player_view
}
