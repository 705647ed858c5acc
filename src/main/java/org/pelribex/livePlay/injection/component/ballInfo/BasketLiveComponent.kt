/*
 * Dagger component under PerComponentScope that obtains its bindings from the ActivityComponent
 * dependency.
 */
package org.pelribex.livePlay.injection.component.ballInfo

import com.dradalix.baselibrary.injection.PerComponentScope
import com.dradalix.baselibrary.injection.component.ActivityComponent
import dagger.Component
import org.pelribex.livePlay.module.ballInfoChild.basketLive.BasketLiveFrag

@PerComponentScope
@Component(dependencies = [ActivityComponent::class])
interface BasketLiveComponent {
    fun inject(frag: BasketLiveFrag)
}
