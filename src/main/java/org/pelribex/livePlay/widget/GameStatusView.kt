/*
 * A result-status strip inflated from layout_game_statue through BaseLayout. setStatus marks the
 * win, lose and level views as selected from a comma-separated code string. setBasketBall hides
 * the level view.
 */
package org.pelribex.livePlay.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.dradalix.baselibrary.widget.BaseLayout
import org.pelribex.livePlay.R

class GameStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    BaseLayout(context, attrs, defStyleAttr) {

    fun setStatus(index: String) {
        // Codes 1, 2 and 3 select tvWin, tvLose and tvLevel. Other tokens, including padded ones
        // such as " 2", are ignored. Nothing is ever deselected, so selections from earlier calls
        // persist. For example, "1,3" selects win and level.
        val indexList = index.split(",")
        indexList.forEach {
            when (it) {
                "1" -> {
                    findViewById<TextView>(R.id.tvWin).isSelected = true
                }
                "2" -> {
                    findViewById<TextView>(R.id.tvLose).isSelected = true
                }
                "3" -> {
                    findViewById<TextView>(R.id.tvLevel).isSelected = true
                }
            }
        }

    }

    fun setBasketBall(){
        findViewById<TextView>(R.id.tvLevel).visibility = View.GONE
    }

    override fun getLayoutId()= R.layout.layout_game_statue
}
