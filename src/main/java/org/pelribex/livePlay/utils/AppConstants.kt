/*
 * Defines a top-level compile-time string constant, inlined wherever it is referenced.
 */
package org.pelribex.livePlay.utils

const val CHAT_HINT_TOGGLE = "chat_hint_toggle"
