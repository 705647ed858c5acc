/*
 * Dagger component, PerComponentScope-scoped, whose bindings come from the ActivityComponent
 * dependency.
 */
package org.pelribex.livePlay.injection.component

import com.dradalix.baselibrary.injection.PerComponentScope
import com.dradalix.baselibrary.injection.component.ActivityComponent
import dagger.Component
import org.pelribex.livePlay.module.dayAnalyst.recordDetails.RecordListDetailsActivity

@PerComponentScope
@Component(dependencies = [ActivityComponent::class])
interface RecordListComponent {
    fun inject(act: RecordListDetailsActivity)
}
