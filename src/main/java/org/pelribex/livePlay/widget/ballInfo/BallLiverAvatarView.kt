/*
 * Fills a live host's avatar card from a LiveUser. It writes the username, shows the stroke view
 * and heart icon only when skin equals "recommend", and loads the face image into the portrait
 * view with a circular crop. Each call looks every view up again by id, so setAvatarInfo can be
 * called repeatedly to rebind the same card.
 */
package org.pelribex.livePlay.widget.ballInfo

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.dradalix.baselibrary.widget.BaseLayout

import org.pelribex.livePlay.R
import org.pelribex.livePlay.entity.LiveUser

class BallLiverAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet ? = null,
    defStyleAttr : Int = 0
) : BaseLayout(context,attrs,defStyleAttr){
    override fun getLayoutId() = R.layout.layout_liver_avatar

    fun setAvatarInfo( tv : LiveUser ){
        // 主播名字

        findViewById<TextView>(R.id.tvLiverName).text = tv.username

        // Any skin other than exactly "recommend", null included, hides both decorations as GONE,
        // so they take no layout space.
        if (tv.skin.isNullOrEmpty() || tv.skin != "recommend"){
            findViewById<View>(R.id.viewStroke).visibility  = View.GONE
            findViewById<ImageView>(R.id.ivVipHeart).visibility = View.GONE
        }else{
            findViewById<View>(R.id.viewStroke).visibility  = View.VISIBLE
            findViewById<ImageView>(R.id.ivVipHeart).visibility = View.VISIBLE
        }

        // Loading through the application context ties the request to the app's lifetime rather
        // than to one screen; the CircleCrop transform is what makes the portrait round.
        Glide.with(context.applicationContext).load(tv.face)
            .apply(
                RequestOptions()
                    .transform(CircleCrop())
            ).into(findViewById<ImageView>(R.id.ivPortrait))

    }
}
