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

/** The texts of the TextViews the user can see (shown, with every parent shown), in layout order. */
fun shownTexts(view: android.view.View): List<String> = when {
    !view.isShown -> emptyList()
    view is android.widget.TextView -> listOf(view.text.toString())
    view is android.view.ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Lays out an activity's window as a 720 x 2400 screen (list rows are made), then gives [shownTexts] of it. */
fun screenTexts(activity: android.app.Activity): List<String> {
    val screen = activity.window.decorView
    screen.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
        android.view.View.MeasureSpec.makeMeasureSpec(2400, android.view.View.MeasureSpec.EXACTLY))
    screen.layout(0, 0, 720, 2400)
    return shownTexts(screen).filter { it.isNotBlank() }
}

/**
 * Waits for the next activity the app starts, passing over permission requests (no component). ARouter starts its
 * activities from its interceptor thread, so they arrive a little later.
 */
fun nextScreen(): android.content.Intent {
    var found: android.content.Intent? = null
    waitFor {
        found = generateSequence { org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity }
            .firstOrNull { it.component != null }
        found != null
    }
    return found!!
}
