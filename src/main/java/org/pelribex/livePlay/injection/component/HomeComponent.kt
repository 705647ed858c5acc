/*
 * Dagger component, PerComponentScope-scoped, resolving bindings through ActivityComponent.
 */
package org.pelribex.livePlay.injection.component

import com.dradalix.baselibrary.injection.PerComponentScope
import com.dradalix.baselibrary.injection.component.ActivityComponent
import dagger.Component
import org.pelribex.livePlay.module.main.home.HomeFragment

@PerComponentScope
@Component(dependencies = [ActivityComponent::class])
interface HomeComponent {
    fun inject(frag: HomeFragment)
}
