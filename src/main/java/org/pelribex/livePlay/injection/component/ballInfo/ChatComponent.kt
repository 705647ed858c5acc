/*
 * Dagger component, PerComponentScope-scoped, resolving bindings through ActivityComponent.
 */
package org.pelribex.livePlay.injection.component.ballInfo

import com.dradalix.baselibrary.injection.PerComponentScope
import com.dradalix.baselibrary.injection.component.ActivityComponent
import dagger.Component
import org.pelribex.livePlay.module.ballInfoChild.chat.ChatFrag

@PerComponentScope
@Component(dependencies = [ActivityComponent::class])
interface ChatComponent {
    fun inject(frag: ChatFrag)
}
