package org.pelribex.livePlay.utils

import android.content.Context
import android.media.SoundPool

class SoundUtils {
    companion object {
        private var soundPool: SoundPool? = null
        /**
         * The pool is created lazily with at most 10 streams. Playback starts only in the
         * load-complete callback.
         */
        fun play(context: Context, id: Int) {
            if (soundPool == null)
                soundPool = SoundPool.Builder().setMaxStreams(10).build()
            val soundId = soundPool?.load(context, id, 1)
            soundPool?.setOnLoadCompleteListener { soundPool, _, _ ->
                soundPool.play(soundId!!, 1f, 1f, 1, 0, 1f)
            }
        }
    }
}
