/*
 * Dagger component, PerComponentScope-scoped, whose bindings come from the ActivityComponent
 * dependency.
 */
package org.pelribex.livePlay.injection.component.ballInfo

import com.dradalix.baselibrary.injection.PerComponentScope
import com.dradalix.baselibrary.injection.component.ActivityComponent
import dagger.Component
import org.pelribex.livePlay.module.ballInfoChild.oddsDetails.OddsDetailsActivity

@PerComponentScope
@Component(dependencies = [ActivityComponent::class])
interface OddsDetailsComponent {
    fun inject(act: OddsDetailsActivity)
}
