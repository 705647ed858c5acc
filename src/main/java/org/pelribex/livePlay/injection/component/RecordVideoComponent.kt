/*
 * Dagger component under PerComponentScope that obtains its bindings from ActivityComponent.
 */
package org.pelribex.livePlay.injection.component

import com.dradalix.baselibrary.injection.PerComponentScope
import com.dradalix.baselibrary.injection.component.ActivityComponent
import dagger.Component
import org.pelribex.livePlay.module.dayAnalyst.dayRecommend.RecordVideoFrag

@PerComponentScope
@Component(dependencies = [ActivityComponent::class])
interface RecordVideoComponent {
    fun inject(frag: RecordVideoFrag)
}
