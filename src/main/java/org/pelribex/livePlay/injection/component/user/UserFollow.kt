/*
 * Dagger component that injects a FragFollower fragment from the bindings ActivityComponent
 * exposes, under PerComponentScope.
 */
package org.pelribex.livePlay.injection.component.user

import com.dradalix.baselibrary.injection.PerComponentScope
import com.dradalix.baselibrary.injection.component.ActivityComponent

import dagger.Component

import org.pelribex.livePlay.module.attention.follower.FragFollower

@PerComponentScope
@Component(dependencies = arrayOf(ActivityComponent::class))
interface UserFollow {

    fun inject(frag: FragFollower)

}
