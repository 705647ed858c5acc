/*
 * Truncates text in setText, so every text assignment passes through it. Non-blank text longer
 * than six characters keeps its first six plus "...".
 */
package org.pelribex.livePlay.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class ExpandText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    override fun setText(text1: CharSequence?, type: BufferType?) {
        var text = text1
        try {
            if (text != null && (!text.isBlank())) {
                // For example, "abcdefgh" becomes "abcdef...", while "abcdef" and blank text stay
                // unchanged.
                if (text.length > 6) {
                    val cs = text.subSequence(0, 6)
                    text = "$cs..."
                }
            }
        }catch (e:Exception){

        }
        super.setText(text, type)
    }
}
