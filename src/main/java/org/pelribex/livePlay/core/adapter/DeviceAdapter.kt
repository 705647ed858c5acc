/*
 * Adapter that shows the name of each CastDevice in the tv_name field of item_devices rows.
 */
package org.pelribex.livePlay.core.adapter

import android.content.Context
import android.widget.TextView
import org.pelribex.livePlay.R
import org.pelribex.livePlay.utils.cast_screen.device.CastDevice

class DeviceAdapter(context: Context, data: List<CastDevice>) : QuickAdapter<CastDevice>(context, R.layout.item_devices, data) {
    override fun convert(helper: BaseAdapterHelper?, item: CastDevice?) {
        // If helper or item is null, the !! throws. The catch then blanks the label when the
        // helper exists, and sets nothing when the helper is also null.
        try {
            helper!!.getTextView(R.id.tv_name).text = item!!.name
        } catch (e: Exception) {
            helper?.getTextView(R.id.tv_name)?.text = ""
        }
    }
}
