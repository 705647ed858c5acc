/*
 * Screen that shows the follower list in its fragment container and swaps in the fans list on a
 * tap. The first fragment is placed without a back stack entry. The fans fragment is added to the
 * back stack, so Back returns to followers. Each tap adds another entry.
 */
package org.pelribex.livePlay.module.attention

import android.view.View
import com.dradalix.baselibrary.base.BaseSuperAct

import org.pelribex.livePlay.R
import org.pelribex.livePlay.module.attention.fans.FragFans
import org.pelribex.livePlay.module.attention.follower.FragFollower

class AttentionActivity : BaseSuperAct() {

    override fun getLayoutId(): Int {
        return R.layout.activity_attention
    }

    override fun initView() {
        setSupportActionBar(findViewById(R.id.toolbar))
    }

    override fun initData() {
        supportFragmentManager.beginTransaction()
                .replace(R.id.fragment, FragFollower()).commit()
    }

    override fun initEvent() {
        findViewById<View>(R.id.tvFans).setOnClickListener {
            supportFragmentManager.beginTransaction().replace(R.id.fragment, FragFans()).addToBackStack(null).commit()
        }
    }

}
