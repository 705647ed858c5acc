/*
 * Dagger component under PerComponentScope that obtains its bindings from the ActivityComponent
 * dependency.
 */
package org.pelribex.livePlay.injection.component

import com.dradalix.baselibrary.injection.PerComponentScope
import com.dradalix.baselibrary.injection.component.ActivityComponent
import dagger.Component
import org.pelribex.livePlay.module.score.matchSchedule.MatchScheduleActivity

@PerComponentScope
@Component(dependencies = [ActivityComponent::class])
interface MatchScheduleListComponent {
    fun inject(act: MatchScheduleActivity)
}
