/*
 * Dagger component under PerComponentScope that takes its bindings from ActivityComponent.
 */
package org.pelribex.livePlay.injection.component

import com.dradalix.baselibrary.injection.PerComponentScope
import com.dradalix.baselibrary.injection.component.ActivityComponent
import dagger.Component
import org.pelribex.livePlay.module.score.basketMatch.BasketMatchActivity

@PerComponentScope
@Component(dependencies = [ActivityComponent::class])
interface BasketScheduleComponent {
    fun inject(act: BasketMatchActivity)
}
