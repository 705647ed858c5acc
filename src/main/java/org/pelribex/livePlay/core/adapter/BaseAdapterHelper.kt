/*
 * Caches child views by id in a SparseArray, so findViewById runs only until a view is found. The
 * typed getters share that cache and cast its entry.
 */
package org.pelribex.livePlay.core.adapter

import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Row holder of the list adapters: finds each child view by id once and keeps it.
 */
open class BaseAdapterHelper(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val views = SparseArray<View>()

    fun getView(viewId: Int): View = getView<View>(viewId)

    @JvmName("getTypedView")
    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(viewId: Int): T {
        var view = views.get(viewId)
        // A null from findViewById is stored as null, so a missing id is searched again on every
        // call.
        if (view == null) {
            view = itemView.findViewById(viewId)
            views.put(viewId, view)
        }
        return view as T
    }

    fun getTextView(viewId: Int): TextView = getView<TextView>(viewId)

    fun getImageView(viewId: Int): ImageView = getView<ImageView>(viewId)
}
