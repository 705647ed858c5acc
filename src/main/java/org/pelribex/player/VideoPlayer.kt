/*
 * Extends the GSY normal player with its own layout, a device overlay and a status panel for
 * errors. Clicks on ivTvScan and on the device overlay go out through OnDeviceListener. The
 * control listener hears true when the playing controls show and false when they are cleared or
 * hidden. Each UI-state override runs the library's step first and then adjusts ivTvScan. onError
 * and setErrorType choose the status panel's image from errorType.
 */
package org.pelribex.player

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer
import org.pelribex.player.impl.ControlStatusListener
import org.pelribex.player.impl.OnDeviceListener
import kotlin.math.min

class VideoPlayer : NormalGSYVideoPlayer {
    /**
     * Receives clicks from ivTvScan and the device overlay. It is null until setOnDevicesListener
     * is called, and clicks before then are dropped.
     */
    private var deviceListener: OnDeviceListener? = null
    /**
     * Told true in changeUiToPlayingShow and false in changeUiToClear and hideAllWidget; while it
     * is null nobody is told.
     */
    private var onControlListener: ControlStatusListener? = null
    //决定showError()显示的图片,1:无信号,2:未开播
    private var errorType = 1

    constructor(context: Context, fullFlag: Boolean) : super(context, fullFlag)
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getLayoutId() = R.layout.layout_video_view

    init {
        // Sets the library-wide display type to 4 again on every construction.
        GSYVideoType.setShowType(4)
    }

    override fun init(context: Context?) {
        super.init(context)
        // If the layout has no ivTvScan, the call throws and the empty catch lets init go on
        // without this listener.
        try {
            findViewById<View>(R.id.ivTvScan).setOnClickListener {
                deviceListener?.started()
            }
        } catch (e: Exception) {
        }
        try {
            // Dispatches on the clicked view's id: tv_change calls changeDevice, tv_quit calls
            // stopTv, and any other id does nothing. DeviceScreenView passes its two buttons'
            // clicks to a listener of this kind.
            findViewById<View>(R.id.deviceView).setOnClickListener { v ->
                when (v.id) {
                    R.id.tv_change -> deviceListener?.changeDevice()
                    R.id.tv_quit -> deviceListener?.stopTv()
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun changeParams() {
        val minValue = min(
                context.resources.displayMetrics.widthPixels,
                context.resources.displayMetrics.heightPixels
        )
        // Height is the shorter screen side times 0.5629, rounded to the nearest pixel; 1080 px
        // gives 1080 × 0.5629 + 0.5 = 608.4, so 608. Width is left as it is.
        layoutParams.height = (minValue * 0.5629f + 0.5f).toInt()//16:9
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    fun setOnScreenSuccess() {
        findViewById<View>(R.id.deviceView).visibility = View.VISIBLE
        // Showing the overlay and pausing go together; stopScreen undoes both.
        onVideoPause()//暂停
    }

    fun stopScreen() {
        findViewById<View>(R.id.deviceView).visibility = View.GONE
        onVideoResume()//播放
    }

    fun setOnDevicesListener(deviceListener: OnDeviceListener) {
        this.deviceListener = deviceListener
    }


    override fun changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow()
        // ivTvScan is shown again after the library step only when the error panel is not visible
        // and mCurrentState is 2, so it never sits beside an error image.
        if (findViewById<RelativeLayout>(R.id.relativePlayStatus).visibility != View.VISIBLE &&
                mCurrentState == 2) {
            findViewById<View>(R.id.ivTvScan).visibility = View.VISIBLE
        }
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        // Playing controls are now on screen, so the listener is told true before the ivTvScan
        // check.
        onControlListener?.status(true)
        // Same ivTvScan rule as in changeUiToPlayingBufferingShow.
        if (findViewById<RelativeLayout>(R.id.relativePlayStatus).visibility != View.VISIBLE &&
                mCurrentState == 2) {
            findViewById<View>(R.id.ivTvScan).visibility = View.VISIBLE
        }
    }

    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
        if (findViewById<RelativeLayout>(R.id.relativePlayStatus).visibility != View.VISIBLE &&
                mCurrentState == 2) {
            findViewById<View>(R.id.ivTvScan).visibility = View.VISIBLE
        }
    }

    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()
        if (findViewById<RelativeLayout>(R.id.relativePlayStatus).visibility != View.VISIBLE &&
                mCurrentState == 2) {
            findViewById<View>(R.id.ivTvScan).visibility = View.VISIBLE
        }
    }

    override fun changeUiToError() {
        super.changeUiToError()
    }

    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        if (findViewById<RelativeLayout>(R.id.relativePlayStatus).visibility != View.VISIBLE &&
                mCurrentState == 2) {
            findViewById<View>(R.id.ivTvScan).visibility = View.VISIBLE
        }
    }

    override fun changeUiToClear() {
        super.changeUiToClear()
        onControlListener?.status(false)
        // Cleared controls report false and hide ivTvScan, which keeps its space because it is
        // INVISIBLE, not GONE.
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
        // A new play attempt removes any leftover error panel.
        findViewById<RelativeLayout>(R.id.relativePlayStatus).visibility = View.GONE
    }

    override fun onError(what: Int, extra: Int) {
        super.onError(what, extra)
        // showError already makes the panel visible, and its image comes from the current
        // errorType.
        showError()
        findViewById<RelativeLayout>(R.id.relativePlayStatus).visibility = View.VISIBLE
    }

    fun showError() {
        findViewById<ImageView>(R.id.ivTvScan).visibility = View.GONE
        // Any value outside 1 to 3, including 0 and negatives, falls through to video_end_match.
        if (errorType == 1) {
            findViewById<ImageView>(R.id.ivStatus).setImageResource(R.mipmap.video_no_signal)
        } else if (errorType == 2) {
            findViewById<ImageView>(R.id.ivStatus).setImageResource(R.mipmap.icon_un_start)
        } else if (errorType == 3) {
            findViewById<ImageView>(R.id.ivStatus).setImageResource(R.mipmap.icon_video_up_line)
        } else {
            findViewById<ImageView>(R.id.ivStatus).setImageResource(R.mipmap.video_end_match)
        }
        findViewById<RelativeLayout>(R.id.relativePlayStatus).visibility = View.VISIBLE
    }

    fun setErrorType(type: Int) {
        errorType = type
        // If the panel is already shown, the image changes at once; otherwise the new type waits
        // for the next showError.
        if (findViewById<RelativeLayout>(R.id.relativePlayStatus).visibility == View.VISIBLE) {
            showError()
        }
    }

    /**
     * Hides only the panel; ivTvScan stays GONE until a changeUi step shows it again.
     */
    fun hideError() {
        findViewById<RelativeLayout>(R.id.relativePlayStatus).visibility = View.GONE
    }
}
