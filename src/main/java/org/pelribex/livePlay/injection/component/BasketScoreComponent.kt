/*
 * Dagger component, PerComponentScope-scoped, whose bindings come from the ActivityComponent
 * dependency.
 */
package org.pelribex.livePlay.injection.component

import com.dradalix.baselibrary.injection.PerComponentScope
import com.dradalix.baselibrary.injection.component.ActivityComponent
import dagger.Component
import org.pelribex.livePlay.module.score.basket.BasketFragment

@PerComponentScope
@Component(dependencies = [ActivityComponent::class])
interface BasketScoreComponent {
    fun inject(frag: BasketFragment)
}
