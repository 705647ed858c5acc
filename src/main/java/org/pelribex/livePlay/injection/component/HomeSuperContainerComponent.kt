/*
 * Dagger component under PerComponentScope that takes its bindings from the ActivityComponent
 * dependency.
 */
package org.pelribex.livePlay.injection.component

import com.dradalix.baselibrary.injection.PerComponentScope
import com.dradalix.baselibrary.injection.component.ActivityComponent
import dagger.Component
import org.pelribex.livePlay.module.main.superParent.HomeSuperParentFrag

@PerComponentScope
@Component(dependencies = [ActivityComponent::class])
interface HomeSuperContainerComponent {
    fun inject(frag: HomeSuperParentFrag)
}
