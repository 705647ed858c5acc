/*
 * Dagger component, PerComponentScope-scoped, resolving its bindings through the ActivityComponent
 * dependency.
 */
package org.pelribex.livePlay.injection.component

import com.dradalix.baselibrary.injection.PerComponentScope
import com.dradalix.baselibrary.injection.component.ActivityComponent
import dagger.Component
import org.pelribex.livePlay.module.main.moreAnchor.AnchorListActivity

@PerComponentScope
@Component(dependencies = [ActivityComponent::class])
interface AnchorListComponent {
    fun inject(act: AnchorListActivity)
}
