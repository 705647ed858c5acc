/*
 * Dagger component that injects a FragFans fragment from ActivityComponent's bindings under
 * PerComponentScope.
 */
package org.pelribex.livePlay.injection.component.user

import com.dradalix.baselibrary.injection.PerComponentScope
import com.dradalix.baselibrary.injection.component.ActivityComponent

import dagger.Component

import org.pelribex.livePlay.module.attention.fans.FragFans

@PerComponentScope
@Component(dependencies = arrayOf(ActivityComponent::class))
interface UserFans {

    /**
     * Each call fills the injected fields of the given fragment.
     */
    fun inject(frag: FragFans)

}
