/*
 * Dagger component, PerComponentScope-scoped, whose bindings come from ActivityComponent.
 */
package org.pelribex.livePlay.injection.component

import com.dradalix.baselibrary.injection.PerComponentScope
import com.dradalix.baselibrary.injection.component.ActivityComponent
import dagger.Component
import org.pelribex.livePlay.module.webDetails.WebDetailsActivity

@PerComponentScope
@Component(dependencies = [ActivityComponent::class])
interface WebDetailsComponent {
    fun inject(act: WebDetailsActivity)
}
