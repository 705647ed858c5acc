/*
 * Dagger component that injects an AnchorLiveListActivity using the bindings exposed by
 * ActivityComponent, under PerComponentScope.
 */
package org.pelribex.livePlay.injection.component.user

import com.dradalix.baselibrary.injection.PerComponentScope
import com.dradalix.baselibrary.injection.component.ActivityComponent

import dagger.Component

import org.pelribex.livePlay.module.attention.anchorLive.AnchorLiveListActivity

@PerComponentScope
@Component(dependencies = arrayOf(ActivityComponent::class))
interface AnchorLiveComponent {

    /**
     * Fills the activity's injected members, including the presenter it reads afterwards.
     */
    fun inject(act: AnchorLiveListActivity)

}
