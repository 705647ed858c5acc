/*
 * Dagger component, PerComponentScope-scoped, whose bindings come from the ActivityComponent
 * dependency.
 */
package org.pelribex.livePlay.injection.component

import com.dradalix.baselibrary.injection.PerComponentScope
import com.dradalix.baselibrary.injection.component.ActivityComponent
import dagger.Component
import org.pelribex.livePlay.module.dayAnalyst.anchorList.AnchorAnalystListActivity

@PerComponentScope
@Component(dependencies = [ActivityComponent::class])
interface AnchorAnalystComponent {
    fun inject(act: AnchorAnalystListActivity)
}
