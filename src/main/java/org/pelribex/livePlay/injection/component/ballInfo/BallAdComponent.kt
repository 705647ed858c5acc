/*
 * Dagger component under PerComponentScope that obtains its bindings from ActivityComponent.
 */
package org.pelribex.livePlay.injection.component.ballInfo

import com.dradalix.baselibrary.injection.PerComponentScope
import com.dradalix.baselibrary.injection.component.ActivityComponent
import dagger.Component
import org.pelribex.livePlay.module.ballInfoChild.ad.BallRecFrag

@PerComponentScope
@Component(dependencies = [ActivityComponent::class])
interface BallAdComponent {
    fun inject(frag: BallRecFrag)
}
