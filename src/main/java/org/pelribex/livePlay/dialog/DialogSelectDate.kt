/*
 * Popup anchored at top-left that lists date strings. setData fills the list, initView binds the
 * list to a RecyclerView, and tapping an item passes its position and text to the
 * OnTimeClickListener and then closes the popup.
 */
package org.pelribex.livePlay.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradalix.baselibrary.dialog.BaseDialog
import com.dradalix.baselibrary.utils.AppTools
import org.pelribex.livePlay.R
import org.pelribex.livePlay.core.adapter.BaseAdapterHelper
import org.pelribex.livePlay.core.adapter.BaseQuickAdapter
import org.pelribex.livePlay.core.adapter.QuickAdapter

class DialogSelectDate(context: Context) : BaseDialog(context) {

    override val layoutId: Int
        get() = R.layout.dialog_select_date

    /**
     * setData and the adapter share this list. setData appends to it and never notifies the
     * adapter, so setData should be called before the list is bound.
     */
    private val mData by lazy { arrayListOf<String>() }
    private var listener: OnTimeClickListener? = null

    private lateinit var adapter: QuickAdapter<String>

    fun setLocation(y: Int): DialogSelectDate {
        val wl = window!!.attributes
        window!!.setBackgroundDrawable(ColorDrawable(0x00000000)) //设置window背景
        window!!.setGravity(Gravity.TOP or Gravity.LEFT)
        // Puts the popup's left edge 110dp from the right edge. With a 1080px window and 110dp
        // equal to 330px, 1080 - 330 + 0.5 truncates to 750.
        wl.x = (AppTools.getWindowWidth(context) - AppTools.dp2px(context, 110f) + 0.5f).toInt()
        wl.y = y
        window!!.attributes = wl
        return this
    }

    fun setData(list: MutableList<String>?): DialogSelectDate {
        // A null list is ignored. Repeated calls add up their entries, duplicates included.
        if (list != null) {
            mData.addAll(list)
        }
        return this
    }

    fun setOnItemClickListener(listener: OnTimeClickListener): DialogSelectDate {
        this.listener = listener
        return this
    }

    override fun initView() {
        findViewById<RecyclerView>(R.id.recyclerDate).layoutManager =
            LinearLayoutManager(context)
        adapter = object : QuickAdapter<String>(context, R.layout.item_live_date, mData) {
            override fun convert(helper: BaseAdapterHelper, item: String) {
                helper.getTextView(R.id.tvTime).text = item
            }
        }
        findViewById<RecyclerView>(R.id.recyclerDate).adapter = adapter
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(view: View, position: Int) {
                // position can index mData directly because the adapter was built over this same
                // list.
                val bean = mData[position]
                listener?.onItemClick(position, bean)
                dismiss()
            }
        })
    }

    interface OnTimeClickListener {
        fun onItemClick(position: Int, time: String)
    }
}
