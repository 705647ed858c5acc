/*
 * Parses each text frame pushed over the socket and routes it by shape. Frames with an action key
 * become a LiveUser, tagged with that action, for the view's anchor callback. Frames of type
 * "mute" post a MuteEvent holding a string list on the default EventBus. All others go to
 * liveStatus as an integer type plus a SocketBean list.
 */
package org.pelribex.livePlay.module.recommend.socket

import android.content.Context

import com.alibaba.fastjson.JSON
import com.dradalix.baselibrary.utils.LogUtils

import org.pelribex.livePlay.entity.LiveUser
import org.pelribex.livePlay.entity.SocketBean
import org.pelribex.livePlay.event.MuteEvent
import org.pelribex.livePlay.module.recommend.view.SocketRecommendView
import org.pelribex.livePlay.net.SocketClient
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class RecommendSocket(context: Context, private val view: SocketRecommendView) : SocketClient(context) {

    override fun getTaskId(): String {
        return JSONObject().put("type","init").put("task_id", "qiutanmatches_app").toString()
    }

    override fun parseMsg(msg: String) {
        // Heartbeat replies carry no data
        if("{\"type\":\"pong\"}" == msg)
            return
        LogUtils.d("Socket", msg)
        try {
            val json = JSONObject(msg)
            if (json.has("action")) {
                val u = JSON.parseObject(json.getJSONObject("result").toString(), LiveUser::class.java)
                u.action = json.getString("action")
                view.anchor(u)
            } else if (json.getString("type") == "mute") {
                val mute = JSON.parseArray(json.getString("data"), String::class.java)
                EventBus.getDefault()
                    .post(MuteEvent(mute))
            } else {
                // Reached for any type other than "mute". A non-numeric type or a missing field
                // throws, and the catch below drops the frame silently.
                val t = json.getInt("type")
                val list =
                    JSON.parseArray(json.getString("result"), SocketBean::class.java)
                view.liveStatus(t, list)
            }
        } catch (e : Exception) { }
    }
}
