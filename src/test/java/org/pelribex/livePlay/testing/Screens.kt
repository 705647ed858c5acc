package org.pelribex.livePlay.testing

import androidx.fragment.app.Fragment
import org.pelribex.livePlay.module.home.MainStatusActivity
import org.robolectric.Robolectric

/** The main screen (privacy accepted) with the tab [tabId] tapped: the tab fragment [F] as the app shows it. */
inline fun <reified F : Fragment> mainTab(tabId: Int): F {
    com.dradalix.baselibrary.utils.SPUtils.setBoolean(org.robolectric.RuntimeEnvironment.getApplication(), "privacy_status", true)
    val main = Robolectric.buildActivity(MainStatusActivity::class.java).setup().get()
    main.findViewById<android.view.View>(tabId).performClick()
    waitFor { main.supportFragmentManager.fragments.any { it is F && it.view != null } }
    return main.supportFragmentManager.fragments.filterIsInstance<F>().single()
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

/** The row at [position] of a list laid out 480 x 4000 (every row made). */
fun androidx.recyclerview.widget.RecyclerView.row(position: Int): android.view.View {
    measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
        android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY))
    layout(0, 0, 480, 4000)
    return findViewHolderForAdapterPosition(position)!!.itemView
}
