/*
 * Shows a team cover image with an optional name. setCoverInfo loads cover as a bitmap into the
 * image view, falling back to the drawable res if loading fails, and sets the name text only when
 * a title is given.
 */
package org.pelribex.livePlay.widget.ballInfo

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dradalix.baselibrary.widget.BaseLayout

import org.pelribex.livePlay.R

class BallTeamCoverView @JvmOverloads constructor(
    context : Context,
    attrs : AttributeSet? = null,
    defStyleAttr : Int = 0
): BaseLayout(context,attrs,defStyleAttr){
    override fun getLayoutId() = R.layout.layout_ball_team_cover


    fun setCoverInfo( cover : String? , title : String ? , res : Int){
        Glide.with(context).asBitmap().load(cover).apply(RequestOptions().error(res)).into(findViewById<ImageView>(R.id.ivCover))
        // A null title leaves whatever text the name view already shows.
        if (title != null){
            findViewById<TextView>(R.id.tvName).text = title
        }
    }
}
