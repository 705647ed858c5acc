/*
 * Builds a basketball player statistics table as twelve parallel vertical columns. For each
 * player, setData appends one fixed-height text cell to every column, so row i in each column
 * belongs to player i. changeColor recolours the column headers and changeTitle renames the first
 * header, both independently of the data. Cell styling lives in getTextView and cell sizing in
 * addChild.
 */
package org.pelribex.livePlay.widget.ballInfo

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dradalix.baselibrary.utils.AppTools
import com.dradalix.baselibrary.widget.BaseLayout

import org.pelribex.livePlay.R
import org.pelribex.livePlay.entity.BasketMatchInfoBean

class BasketScrollView @JvmOverloads constructor(
    context : Context,
    attrs : AttributeSet? = null,
    defStyleAttr : Int = 0
) : BaseLayout(context,attrs,defStyleAttr){
    override fun getLayoutId() = R.layout.layout_basket_scrollview


    /**
     * Gives all twelve header labels the same blue color resource; data cells keep their own
     * color.
     */
    fun changeColor(){
        findViewById<TextView>(R.id.tvUserTitle).setTextColor(ContextCompat.getColor(context,R.color.colorBlue))
        findViewById<TextView>(R.id.tvTimesTitle).setTextColor(ContextCompat.getColor(context,R.color.colorBlue))
        findViewById<TextView>(R.id.tvScoreTitle).setTextColor(ContextCompat.getColor(context,R.color.colorBlue))
        findViewById<TextView>(R.id.tvShotTitle).setTextColor(ContextCompat.getColor(context,R.color.colorBlue))
        findViewById<TextView>(R.id.tvBoardTitle).setTextColor(ContextCompat.getColor(context,R.color.colorBlue))
        findViewById<TextView>(R.id.tvThreeTitle).setTextColor(ContextCompat.getColor(context,R.color.colorBlue))
        findViewById<TextView>(R.id.tvPunishTitle).setTextColor(ContextCompat.getColor(context,R.color.colorBlue))
        findViewById<TextView>(R.id.tvHelpTitle).setTextColor(ContextCompat.getColor(context,R.color.colorBlue))
        findViewById<TextView>(R.id.tvRobTitle).setTextColor(ContextCompat.getColor(context,R.color.colorBlue))
        findViewById<TextView>(R.id.tvCoverTitle).setTextColor(ContextCompat.getColor(context,R.color.colorBlue))
        findViewById<TextView>(R.id.tvMisTitle).setTextColor(ContextCompat.getColor(context,R.color.colorBlue))
        findViewById<TextView>(R.id.tvFoulTitle).setTextColor(ContextCompat.getColor(context,R.color.colorBlue))
    }

    fun changeTitle() {
        // Renames the first column header to 替补, meaning substitutes; the data rows are
        // unaffected.
        findViewById<TextView>(R.id.tvUserTitle).text = "替补"
    }

    fun setData(startList : List<BasketMatchInfoBean>?){

        // A null or empty list hides the whole table as GONE. setData never sets visibility back,
        // so showing the table again is up to the caller.
        if (startList.isNullOrEmpty()){
            visibility = View.GONE
        }

        // Cells are appended after any existing ones and nothing clears the columns first, so each
        // call adds a further set of rows.
        startList?.forEach {
            // 球员
            val data = it.player
            val num = findViewById<LinearLayout>(R.id.linearGroupUser)
            addChild(data,num)

            // 上场时间
            addChild("${it.playtime}’", findViewById<LinearLayout>(R.id.linearTimes))

            // 得分
            addChild("${it.score}", findViewById<LinearLayout>(R.id.linearScore))

            // 投篮命中数/ 投篮次数
            addChild("${it.shoot_hit}/${it.shoot}", findViewById<LinearLayout>(R.id.linearShot))

            // 篮板
            addChild("${it.attack+it.defend}", findViewById<LinearLayout>(R.id.linearBoard))

            // 三分命中数/三分球投篮次数
            addChild("${it.threemin_hit}/${it.threemin}", findViewById<LinearLayout>(R.id.linearThree))

            // 罚球命中数/罚球次数
            addChild("${it.punishball_hit}/${it.punishball}", findViewById<LinearLayout>(R.id.linearPunish))

            // 助攻
            addChild("${it.helpattack}", findViewById<LinearLayout>(R.id.linearHelp))

            // 抢断
            addChild("${it.rob}", findViewById<LinearLayout>(R.id.linearRob))

            // 盖帽
            addChild("${it.cover}", findViewById<LinearLayout>(R.id.linearCover))

            // 失误
            addChild("${it.misplay}", findViewById<LinearLayout>(R.id.linearMisPlay))

            // 犯规
            addChild("${it.foul}", findViewById<LinearLayout>(R.id.linearFoul))

        }
    }

    /**
     * Each cell matches the column width (-1 is MATCH_PARENT) and is fixed at 40dp tall, which
     * keeps rows aligned across columns. A null title gives an empty cell.
     */
    private fun addChild(title : String? , parent: ViewGroup){
        parent.addView(getTextView().apply {
                text = title
            },
            LinearLayout.LayoutParams(-1, AppTools.dp2px(context, 40f).toInt())
        )
    }

    /**
     * Cells are centred, 11sp, single-line and ellipsized at the end, so long names are cut off
     * rather than wrapping and breaking row alignment. The 2dp side padding keeps text off the
     * column edges.
     */
    private fun getTextView() : TextView{
        return TextView(context).apply {
            setPadding(AppTools.dp2px(context, 2f).toInt(),0,AppTools.dp2px(context, 2f).toInt(),0)
            gravity = Gravity.CENTER
            setTextColor(ContextCompat.getColor(context,R.color.color333))
            textSize = 11f
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
        }
    }
}
