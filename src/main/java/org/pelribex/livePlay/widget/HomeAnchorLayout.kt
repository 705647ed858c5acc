/*
 * A home-screen anchor card. setData stores the bean, loads its face image center-cropped into the
 * avatar with Glide and shows the username. A click on the card opens the anchor info screen,
 * using the avatar as the shared transition element and passing the stored bean's member id and
 * face url.
 */
package org.pelribex.livePlay.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dradalix.baselibrary.widget.BaseLayout
import com.dradalix.baselibrary.widget.CustomRoundImageView
import com.dradalix.user.entity.HomeAnchorBean
import org.pelribex.livePlay.R
import org.pelribex.livePlay.utils.jumpAnchor

class HomeAnchorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    BaseLayout(context, attrs, defStyleAttr) {
    private var bean: HomeAnchorBean? = null
    init {
        setOnClickListener {
            // The view must be created with an Activity context, because this cast throws for any
            // other context.
            context as Activity
            context.jumpAnchor(
                memberId = bean?.member_id ?: 0,
                view = findViewById<CustomRoundImageView>(R.id.ivAvatar),
                url = bean?.face ?: ""
            )
        }
    }
    fun setData(bean: HomeAnchorBean) {
        this.bean = bean
        //加载图片代码
        Glide.with(context).load(bean.face).apply(RequestOptions().centerCrop())
            .into(findViewById<CustomRoundImageView>(R.id.ivAvatar))
        //加载标题代码
        findViewById<TextView>(R.id.tvAnchorName).text = bean.username
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_home_anchor
    }
}
