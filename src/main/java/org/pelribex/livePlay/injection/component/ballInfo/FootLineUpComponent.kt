/*
 * Dagger component under PerComponentScope that takes its bindings from the ActivityComponent
 * dependency.
 */
package org.pelribex.livePlay.injection.component.ballInfo

import com.dradalix.baselibrary.injection.PerComponentScope
import com.dradalix.baselibrary.injection.component.ActivityComponent
import dagger.Component
import org.pelribex.livePlay.module.ballInfoChild.footballLineUp.FootBallLineUpFragment

@PerComponentScope
@Component(dependencies = [ActivityComponent::class])
interface FootLineUpComponent {
    fun inject(frag: FootBallLineUpFragment)
}
