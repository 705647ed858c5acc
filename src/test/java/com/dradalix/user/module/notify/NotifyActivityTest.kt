/*
 * Checks that NotifyActivity builds its layout through data binding: the content root's tag holds
 * the ActivityNotifyBinding, its control variable is set, and no bindings are left pending after
 * setup.
 */
package com.dradalix.user.module.notify

import android.view.ViewGroup
import com.dradalix.user.databinding.ActivityNotifyBinding
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotifyActivityTest {
    @get:org.junit.Rule val screens = org.pelribex.livePlay.testing.ClosedScreens()


    @Test
    fun screenIsBoundThroughItsBindingWithItsModel() {
        val act = Robolectric.buildActivity(NotifyActivity::class.java).setup().get()
        val root = act.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        // Data binding keeps the binding object in the root view's tag, which is how the test
        // reaches it.
        val binding = root.tag as ActivityNotifyBinding
        assertNotNull(binding.control)
        assertFalse(binding.hasPendingBindings())
    }
}
