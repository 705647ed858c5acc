/*
 * Joins a live score socket channel for one tournament and passes every message except the
 * heartbeat to a BallSocketView. getTaskId builds the init frame whose task_id picks the channel,
 * and parseMsg filters and forwards incoming text.
 */
package org.pelribex.livePlay.module.ballInfo.socket

import android.content.Context

import com.dradalix.baselibrary.utils.LogUtils

import org.pelribex.livePlay.module.ballInfo.view.BallSocketView
import org.pelribex.livePlay.net.SocketClient
import org.json.JSONObject

class BallInfoSocket(context: Context, private val type: Int, private val tournamentId: Long, private val view: BallSocketView) : SocketClient(context) {

    override fun getTaskId(): String {
        LogUtils.d("Mozator", "Socket init")
        // For type 1 and tournament 42 the task_id is "app_fmatches_42"; any other type gives
        // "app_bmatches_42".
        return JSONObject().put("type", "init").put("task_id", "${if (type == 1) "app_fmatches_" else "app_bmatches_"}$tournamentId").toString()
    }

    override fun parseMsg(msg: String) {
        // The match is on the exact text, so a ping with other spacing or extra fields would reach
        // the view.
        if ("{\"type\":\"ping\"}" == msg) {
            return
        }
        view.ballData(msg)
    }


}
