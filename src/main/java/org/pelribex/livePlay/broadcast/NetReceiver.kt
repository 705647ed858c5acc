/*
 * Turns every broadcast it receives into a new NetStatusEvent on the default EventBus, without
 * reading the intent.
 */
package org.pelribex.livePlay.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import org.pelribex.livePlay.event.NetStatusEvent
import org.greenrobot.eventbus.EventBus

class NetReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        EventBus.getDefault().post(NetStatusEvent())
    }

}
