package org.pelribex.livePlay.testing

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import org.robolectric.Robolectric

/**
 * A plain activity that holds one tab fragment, as MainStatusActivity does, until MainStatusActivity is in the build.
 */
class HostActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(org.pelribex.livePlay.R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = android.R.id.custom })
    }
}

fun <F : Fragment> host(fragment: F): F {
    val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.custom, fragment).commitNow()
    return fragment
}

/** The texts of the TextViews in a view tree, in layout order: what the user reads there. */
fun texts(view: android.view.View): List<String> = when (view) {
    is android.widget.TextView -> listOf(view.text.toString())
    is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
