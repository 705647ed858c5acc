/*
 * Decodes score-socket messages with fastjson and routes each to a SocketView callback by its type
 * field, passing category as the sport type.
 */
package org.pelribex.livePlay.module.score.list.socket

import android.content.Context
import com.alibaba.fastjson.JSON
import com.dradalix.baselibrary.utils.LogUtils
import org.pelribex.livePlay.entity.SocketData
import org.pelribex.livePlay.entity.SocketTvData
import org.pelribex.livePlay.module.score.basket.view.SocketView
import org.pelribex.livePlay.net.SocketClient
import org.json.JSONException
import org.json.JSONObject

class BallSocket(context: Context, private val view: SocketView) : SocketClient(context) {
    @Throws(JSONException::class)
    override fun getTaskId(): String {
        // Both types are reloaded before the init request string is returned, so listeners refresh
        // each time an init is built.
        view.reload(1)
        view.reload(2)
        return JSONObject()
                .put("type", "init")
                .put("task_id", "all_push")
                .toString()
    }

    override fun parseMsg(msg: String) {

        // Only this exact heartbeat text is skipped; a ping with other spacing goes on to parsing.
        if (msg == "{\"type\":\"ping\"}") return
        var data: SocketData = JSON.parseObject(msg, SocketData::class.java)
        // True if the raw text contains cancel anywhere, not only in a particular field.
        val isCancel = msg.contains("cancel")
        // Types not listed here are ignored.
        when (data.type) {
            "new_football", "new_basketball" -> {
                view.reload(data.category)
            }
            "odds" -> {
                view.updateOdds(data.category, data.result)
            }
            "live" -> {
                LogUtils.d("Socket", "socket " + msg)
                view.updateLive(data.category, data.result, isCancel)
            }
            "tv" -> {
                // The tv payload carries a single result, so the message is parsed a second time
                // as SocketTvData.
                val tvData: SocketTvData = JSON.parseObject(msg, SocketTvData::class.java)
                view.updateTv(data.category, tvData.result)
            }
            "on_time" -> {
                view.onTime(data.result)
            }
        }
    }
}
