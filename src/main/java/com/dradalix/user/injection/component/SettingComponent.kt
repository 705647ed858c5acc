/*
 * Dagger component that builds on ActivityComponent in PerComponentScope. Its inject method fills
 * the @Inject members of SettingActivity.
 */
package com.dradalix.user.injection.component

import com.dradalix.baselibrary.injection.PerComponentScope
import com.dradalix.baselibrary.injection.component.ActivityComponent
import com.dradalix.user.module.set.SettingActivity
import dagger.Component

@PerComponentScope
@Component(dependencies = [ActivityComponent::class])
interface SettingComponent {
    fun inject(act: SettingActivity)
}
