package org.pelribex.livePlay.utils

import android.content.Context
import android.media.SoundPool

class SoundUtils {
    companion object {
        private var soundPool: SoundPool? = null
        // The sample loaded for each resource, so a sound is loaded once and then played again.
        private val soundIds = HashMap<Int, Int>()
        /**
         * The pool is created lazily with at most 10 streams. A sound's first playback starts
         * in the load-complete callback.
         */
        fun play(context: Context, id: Int) {
            if (soundPool == null)
                soundPool = SoundPool.Builder().setMaxStreams(10).build()
            soundIds[id]?.let {
                soundPool?.play(it, 1f, 1f, 1, 0, 1f)
                return
            }
            val soundId = soundPool?.load(context, id, 1)
            soundId?.let { soundIds[id] = it }
            soundPool?.setOnLoadCompleteListener { soundPool, _, _ ->
                soundPool.play(soundId!!, 1f, 1f, 1, 0, 1f)
            }
        }
    }
}
