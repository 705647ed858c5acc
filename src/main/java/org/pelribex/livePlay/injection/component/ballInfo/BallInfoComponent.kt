/*
 * Dagger component, PerComponentScope-scoped, resolving bindings through the ActivityComponent
 * dependency.
 */
package org.pelribex.livePlay.injection.component.ballInfo

import com.dradalix.baselibrary.injection.PerComponentScope
import com.dradalix.baselibrary.injection.component.ActivityComponent
import dagger.Component
import org.pelribex.livePlay.module.ballInfo.BallInfoActivity

@PerComponentScope
@Component(dependencies = [ActivityComponent::class])
interface BallInfoComponent {
    fun inject(ballInfoAct: BallInfoActivity)
}
