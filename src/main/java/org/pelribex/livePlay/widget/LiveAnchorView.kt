/*
 * Shows an anchor's avatar and name for a LiveUser, and is built only in code. When the user is
 * null, it shows a stand-by image and text and sets no click handling.
 */
package org.pelribex.livePlay.widget

import android.content.Context
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.dradalix.baselibrary.widget.BaseLayout
import com.dradalix.baselibrary.widget.CustomRoundImageView
import org.pelribex.livePlay.R
import org.pelribex.livePlay.entity.LiveEntity
import org.pelribex.livePlay.entity.LiveUser

class LiveAnchorView(context: Context, data: LiveUser?, bean: LiveEntity.LiveBean) :
    BaseLayout(context) {
    override fun getLayoutId(): Int = R.layout.layout_live_anchor_view

    init {
        if (data != null) {
            Glide.with(context).load(data.face).into(findViewById<CustomRoundImageView>(R.id.ivAnchorAvatar))
            findViewById<TextView>(R.id.tvAnchorName).text = data.username
            setOnClickListener {
                // Each click copies the match's team names and time from the bean into this same
                // user object. The parcelable passed below therefore carries them to the
                // /ball/ballInfo route, along with the tournament id, type, url and room id.
                data.home_team_zh = bean.home_team_zh
                data.away_team_zh = bean.away_team_zh
                data.match_time_int = bean.match_time_int
                ARouter.getInstance().build("/ball/ballInfo")
                    .withLong("id", bean.tournament_id)
                    .withInt("type", bean.tournament_type)
                    .withString("url", data.url)
                    .withString("roomId", data.roomid)
                    .withParcelable("user", data)
                    .navigation()
            }
        } else {
            Glide.with(context).load(R.mipmap.icon_anchor_stand_by).into(findViewById<CustomRoundImageView>(R.id.ivAnchorAvatar))
            findViewById<TextView>(R.id.tvAnchorName).text = context.resources.getString(R.string.string_stan_by)
        }
    }
}
