/*
 * Abstract single-method callback; subclasses must implement onChildClick to receive a LiveUser.
 */
package org.pelribex.livePlay.impl

import org.pelribex.livePlay.entity.LiveUser

abstract class OnLiverChildClickListener {
    abstract fun onChildClick(tv: LiveUser)
}
