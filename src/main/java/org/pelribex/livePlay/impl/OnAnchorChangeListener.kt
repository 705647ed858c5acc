/*
 * Single-method callback that hands its implementer a LiveUser.
 */
package org.pelribex.livePlay.impl

import org.pelribex.livePlay.entity.LiveUser

interface OnAnchorChangeListener {
    fun onAnchorChange(user: LiveUser)
}
