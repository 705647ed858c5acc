/*
 * A GSY video player subclass with its own layout that adds a TV-cast scan button, a device panel
 * and an error overlay. Every constructor sets the full-screen show type on GSYVideoType, which is
 * class-level state shared by other GSY players. The UI-state overrides show the scan icon only
 * while playing with the overlay hidden, and they hide it again in the clear states.
 * onControlListener is told whether the controls are showing. The overlay's image depends on
 * errorType, and startPlayLogic hides the overlay again.
 */
package org.pelribex.player

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView

import org.pelribex.player.impl.ControlStatusListener
import org.pelribex.player.impl.OnDeviceListener

class StablePlayer : NormalGSYVideoPlayer {
    private var deviceListener: OnDeviceListener? = null
    private var onControlListener: ControlStatusListener? = null
    /**
     * Read only by showError, so setErrorType must be called before an error for it to take
     * effect.
     */
    private var errorType = 1// 1: no signal image, otherwise: not started image

    constructor(context: Context, fullFlag: Boolean) : super(context, fullFlag) {
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL)
    }

    constructor(context: Context) : super(context) {
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_stable_video
    }

    override fun init(context: Context) {
        super.init(context)
        // Tapping the scan icon asks the device listener to start a device search or cast.
        findViewById<View>(R.id.ivTvScan).setOnClickListener {
            deviceListener?.started()
        }
        findViewById<View>(R.id.deviceView).setOnClickListener {
            when (it.id) {
                R.id.tv_quit -> deviceListener?.stopTv()
                R.id.tv_change -> deviceListener?.changeDevice()
            }
        }
    }


    private fun changeParams() {
        val min = Math.min(context.resources.displayMetrics.widthPixels, context.resources.displayMetrics.heightPixels)
        layoutParams.height = (min * 0.5629f + 0.5f).toInt()
    }

    /**
     * Casting has succeeded: show the device panel and pause local playback. stopScreen reverses
     * both steps.
     */
    fun setOnScreenSuccess() {
        findViewById<View>(R.id.deviceView).visibility = View.VISIBLE
        onVideoPause()
    }

    fun stopScreen() {
        findViewById<View>(R.id.deviceView).visibility = View.GONE
        onVideoResume()
    }

    fun setOnDevicesListener(deviceListener: OnDeviceListener) {
        this.deviceListener = deviceListener
    }


    override fun changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow()
        // The icon appears only when no error overlay is showing and the state is PLAYING. After
        // onError the overlay is visible, so the icon stays hidden.
        if (findViewById<RelativeLayout>(R.id.relativePlayStatus).visibility != View.VISIBLE) {
            if (mCurrentState == GSYVideoView.CURRENT_STATE_PLAYING)
                findViewById<View>(R.id.ivTvScan).visibility = View.VISIBLE
        }

    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        // Controls are visible, so the listener is told true. The clear and hide overrides report
        // false.
        onControlListener?.status(true)
        if (findViewById<RelativeLayout>(R.id.relativePlayStatus).visibility != View.VISIBLE) {
            if (mCurrentState == GSYVideoView.CURRENT_STATE_PLAYING)
                findViewById<View>(R.id.ivTvScan).visibility = View.VISIBLE
        }
    }

    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
        if (findViewById<RelativeLayout>(R.id.relativePlayStatus).visibility != View.VISIBLE) {
            if (mCurrentState == GSYVideoView.CURRENT_STATE_PLAYING)
                findViewById<View>(R.id.ivTvScan).visibility = View.VISIBLE
        }

    }

    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()
        if (findViewById<RelativeLayout>(R.id.relativePlayStatus).visibility != View.VISIBLE) {
            if (mCurrentState == GSYVideoView.CURRENT_STATE_PLAYING)
                findViewById<View>(R.id.ivTvScan).visibility = View.VISIBLE
        }

    }

    override fun changeUiToError() {
        super.changeUiToError()

    }

    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        // For the preparing state the icon shows only if mCurrentState is still PLAYING at this
        // point.
        if (findViewById<RelativeLayout>(R.id.relativePlayStatus).visibility != View.VISIBLE) {
            if (mCurrentState == GSYVideoView.CURRENT_STATE_PLAYING)
                findViewById<View>(R.id.ivTvScan).visibility = View.VISIBLE
        }
    }

    override fun changeUiToClear() {
        super.changeUiToClear()
        onControlListener?.status(false)
        // INVISIBLE rather than GONE, so the icon keeps its space in the layout.
        findViewById<View>(R.id.ivTvScan).visibility = View.INVISIBLE
    }

    override fun changeUiToCompleteClear() {
        super.changeUiToCompleteClear()

    }

    override fun changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear()
        findViewById<View>(R.id.ivTvScan).visibility = View.INVISIBLE

    }

    override fun changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear()

    }

    override fun hideAllWidget() {
        super.hideAllWidget()
        onControlListener?.status(false)
        findViewById<View>(R.id.ivTvScan).visibility = View.INVISIBLE
    }

    override fun changeUiToNormal() {
        super.changeUiToNormal()
    }

    override fun changeUiToPlayingClear() {
        super.changeUiToPlayingClear()
    }

    fun setOnControlStatusListener(onControlListener: ControlStatusListener) {
        this.onControlListener = onControlListener


    }

    override fun startPlayLogic() {
        super.startPlayLogic()
        // Hiding the overlay before a new attempt lets the playing states show the scan icon
        // again.
        findViewById<RelativeLayout>(R.id.relativePlayStatus).visibility = View.GONE
    }

    override fun onError(what: Int, extra: Int) {
        super.onError(what, extra)
        // showError picks the overlay image from errorType and hides the scan icon.
        showError()
        findViewById<RelativeLayout>(R.id.relativePlayStatus).visibility = View.VISIBLE
    }

    fun showError() {
        // The scan icon is removed so it cannot sit on top of the error overlay.
        findViewById<ImageView>(R.id.ivTvScan).visibility = View.GONE
        // errorType 1 shows the no-signal image, and any other value, e.g. 2, shows the
        // not-started image.
        if (errorType == 1) {
            findViewById<ImageView>(R.id.ivStatus).setImageResource(R.mipmap.video_no_signal)
        } else
            findViewById<ImageView>(R.id.ivStatus).setImageResource(R.mipmap.icon_un_start)
        findViewById<RelativeLayout>(R.id.relativePlayStatus).visibility = View.VISIBLE
    }

    fun setErrorType(type: Int) {
        errorType = type
    }
}
