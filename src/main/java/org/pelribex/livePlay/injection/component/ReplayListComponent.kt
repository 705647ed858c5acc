/*
 * Dagger component, PerComponentScope-scoped, resolving bindings through the ActivityComponent
 * dependency.
 */
package org.pelribex.livePlay.injection.component

import com.dradalix.baselibrary.injection.PerComponentScope
import com.dradalix.baselibrary.injection.component.ActivityComponent
import dagger.Component
import org.pelribex.livePlay.module.ballInfoChild.replay.ReplayListFrag

@PerComponentScope
@Component(dependencies = [ActivityComponent::class])
interface ReplayListComponent {
    fun inject(frag: ReplayListFrag)
}
