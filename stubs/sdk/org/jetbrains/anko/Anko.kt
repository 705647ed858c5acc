/* Stand-in for Anko (org.jetbrains.anko), which no registry serves: the three members the app calls. */
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import java.io.Serializable

/** Starts activity T with the given extras. */
inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) {
    val intent = Intent(this, T::class.java)
    for ((key, value) in params) {
        when (value) {
            is Parcelable -> intent.putExtra(key, value)
            null, is Serializable -> intent.putExtra(key, value as Serializable?)
            else -> throw IllegalArgumentException("Intent extra $key has wrong type ${value.javaClass.name}")
        }
    }
    startActivity(intent)
}

/** Left and right padding. */
var View.horizontalPadding: Int
    get() = paddingLeft
    set(value) = setPadding(value, paddingTop, value, paddingBottom)

/** Top and bottom margin. */
fun ViewGroup.MarginLayoutParams.setVerticalMargin(margin: Int) {
    topMargin = margin
    bottomMargin = margin
}
