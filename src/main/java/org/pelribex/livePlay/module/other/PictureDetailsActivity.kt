/*
 * Activity on the activity_picture layout that reads the "url" intent extra and only logs it. Its
 * view and event setup hooks are empty.
 */
package org.pelribex.livePlay.module.other

import com.dradalix.baselibrary.base.BaseSuperAct
import com.dradalix.baselibrary.utils.LogUtils
import org.pelribex.livePlay.R

class PictureDetailsActivity: BaseSuperAct() {

    override fun getLayoutId(): Int = R.layout.activity_picture

    override fun initEvent() {

    }

    override fun initView() {

    }

    override fun initData() {
        val url=intent.getStringExtra("url")
        LogUtils.d("Mozator","url: $url")
    }

}
