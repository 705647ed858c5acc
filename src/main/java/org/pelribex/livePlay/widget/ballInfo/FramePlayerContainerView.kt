/*
 * Hosts a match screen that moves between a match-info panel (ballInfo), a video player and a web
 * view (loadWebView). Anchor picks from ballInfo or from the attached AnchorNameView go through
 * startPlay, which sends the URL to the video player when it names a known media format or the
 * rtmp scheme, and to the web view otherwise, then reports the pick to anchorListener. TV casting
 * is driven by the player's device callbacks. Once a device connects, isTvScreen makes later
 * startPlay calls hand the URL to the cast device instead of rebuilding the local player.
 * attachView supplies the toolbar and anchor row that the control callbacks show and hide, and
 * isBack returns to the info panel, releasing playback and resetting the web view.
 */
package org.pelribex.livePlay.widget.ballInfo

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import com.dradalix.baselibrary.comment.isFullScreen
import com.dradalix.baselibrary.widget.BaseLayout
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import java.util.regex.Pattern
import kotlinx.android.synthetic.main.layout_frame_player_container.view.*
import org.pelribex.livePlay.R
import org.pelribex.livePlay.entity.BallEntity
import org.pelribex.livePlay.entity.LiveUser
import org.pelribex.livePlay.impl.OnAnchorChangeListener
import org.pelribex.livePlay.impl.OnLiverChildClickListener
import org.pelribex.livePlay.utils.cast_screen.DeviceStatus
import org.pelribex.livePlay.utils.cast_screen.TvCastScreen
import org.pelribex.player.VideoPlayer
import org.pelribex.player.impl.ControlStatusListener
import org.pelribex.player.impl.OnDeviceListener

/**
 * 嵌入度部播放器
 */
class FramePlayerContainerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseLayout(context, attrs, defStyleAttr) {


    /**
     * 控制Row 显示 类型
     */
    private var type = 1


    /**
     * LiveUser
     */
    private var liveUser: LiveUser? = null


    /**
     * 全屏toolbar
     */
    private var toolbar: View? = null


    /**
     * 主播View
     */
    private var liveView: AnchorNameView? = null

    /**
     * 球赛详情
     */
    private var ballEntity: BallEntity? = null


    /**
     * anchor Listener
     */
    private var anchorListener: OnAnchorChangeListener? = null

    /**
     * Created disabled in init and enabled by onPrepared, so rotation and fullscreen stay off
     * until playback is prepared; the lock button later toggles it.
     */
    private var orientationUtils: OrientationUtils? = null

    /**
     * One shared builder: each play call sets a new URL on it and builds into videoPlayer, so
     * these flags and the callbacks added in init apply to every playback.
     */
    private val options: GSYVideoOptionBuilder = GSYVideoOptionBuilder()
        .setRotateViewAuto(false)
        .setLockLand(false)
        .setAutoFullWithSize(false)
        .setShowFullAnimation(false)
        .setNeedLockFull(true)
        .setCacheWithPlay(false)
        .setIsTouchWiget(false)
        .setSoundTouch(false)
        .setHideKey(true)
        .setStartAfterPrepared(true)
        .setIsTouchWigetFull(false)

    /**
     * Cast-control callbacks, registered on the embedded player in init and again on each
     * fullscreen player when fullscreen is entered.
     */
    private val devicesListener = object : OnDeviceListener {
        override fun started() {
            try {
                if (!::screenDevice.isInitialized) {
                    screenDevice = TvCastScreen(context as Activity)
                    screenDevice.setDeviveStatus(deviceListener)
                }
            } catch (e: Exception) {

            }
            // Searches with the field playUrl, the last media URL set by startPlay or playUrl,
            // which isBack sets back to null.
            screenDevice.searchTV(playUrl)
        }

        override fun changeDevice() {
            screenDevice.searchTV(playUrl)
        }

        // Clearing isTvScreen makes the next startPlay play locally again; the device view is
        // hidden on whichever player getCurPlay returns.
        override fun stopTv() {
            isTvScreen = false
            screenDevice.stopTV()
            getCurPlay()?.findViewById<View>(R.id.deviceView)?.let {
                it.visibility = View.GONE
            }
        }

    }

    /**
     * 连接结果监听
     */
    private val deviceListener = object : DeviceStatus {
        // Connection result: success sets isTvScreen so startPlay forwards URLs to the cast
        // device; failure clears it and stops casting on the current player.
        override fun onSuccess() {
            isTvScreen=true
            (getCurPlay() as VideoPlayer).setOnScreenSuccess()
        }

        override fun onFailure() {
            isTvScreen=false
            (getCurPlay() as VideoPlayer).stopScreen()
        }
    }
    private lateinit var screenDevice: TvCastScreen

    init {
        // Tied to the embedded videoPlayer, not to any fullscreen player created later.
        orientationUtils = OrientationUtils(context as Activity, videoPlayer)
        orientationUtils?.isEnable = false
        options.setVideoAllCallBack(object : GSYSampleCallBack() {
            override fun onPrepared(url: String?, vararg objects: Any?) {
                //开始播放了才能旋转和全屏
                orientationUtils?.isEnable = true
                // isPlay is one of the two flags onConfigChange checks before forwarding a
                // configuration change.
                isPlay = true
            }

            override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                // isFullScreen is a shared property imported from the base library, so other code
                // reading it sees this player's fullscreen state.
                isFullScreen = false
                //列表返回的样式判断
                orientationUtils?.backToProtVideo()
            }

            override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
                // Fullscreen uses a separate player instance, so the cast listener must be
                // attached to it as well or cast controls there would do nothing.
                isFullScreen = true
                //投屏
                (videoPlayer.fullWindowPlayer as VideoPlayer).setOnDevicesListener(devicesListener)

            }

        })
            .setLockClickListener { _, lock ->
                orientationUtils?.isEnable = !lock
            }
        // The play row opens the anchor choice; tvAnimated opens the animation page and sets
        // isAnimatedWeb so taps on the web view never bring up the anchor row.
        ballInfo.setOnClickListener {
            when (it.id) {
                R.id.linearPlay -> {
                    showVideoInfo()
                }
                R.id.tvAnimated -> {
                    isAnimatedWeb = true
                    showWebAddress()
                }
            }
        }
        ballInfo.setOnChildClickListener(object : OnLiverChildClickListener() {
            override fun onChildClick(tv: LiveUser) {
                // indexOf gives -1 when the anchor is not in the list or ballEntity is null, and
                // that -1 is passed to setChildSelected.
                liveView?.setChildSelected(ballEntity?.tv?.indexOf(tv) ?: -1)
                startPlay(tv)
                anchorListener?.onAnchorChange(tv)
            }
        })

        // Rotates to landscape first, then opens the fullscreen window.
        videoPlayer.fullscreenButton.setOnClickListener {
            //直接横屏
            orientationUtils?.resolveByClick()
            videoPlayer.startWindowFullscreen(context, true, true)
        }

        // Mirrors the player's control visibility onto the toolbar and anchor row; the checks skip
        // setting a visibility that is already in place.
        videoPlayer.setOnControlStatusListener(object : ControlStatusListener {
            override fun status(visibility: Boolean) {
                toolbar?.run {
                    if (visibility) {
                        if (this.visibility != View.VISIBLE) {
                            this.visibility = View.VISIBLE
                        }
                    } else {
                        if (this.visibility != View.GONE) {
                            this.visibility = View.GONE
                        }
                    }
                }
                liveView?.run {
                    if (visibility) {
                        if (this.visibility != View.VISIBLE) {
                            this.visibility = View.VISIBLE
                        }
                    } else {
                        if (this.visibility != View.GONE) {
                            this.visibility = View.GONE
                        }
                    }
                }
            }
        })
        videoPlayer.setOnDevicesListener(devicesListener)


        // Each tap on the web view first cancels any pending autoHide; showing the toolbar
        // schedules a new hide after 3000 ms, so the bars disappear three seconds after the last
        // tap that showed them.
        loadWebView.setJieControllerStatus(object : ControlStatusListener {
            override fun status(visibility: Boolean) {
                handler.removeCallbacks(autoHide)
                if (toolbar?.visibility != View.VISIBLE) {
                    toolbar?.visibility = View.VISIBLE
                    // The anchor row appears only if it has entries and the animation page was not
                    // opened from tvAnimated.
                    if ((liveView?.childCount ?: 0) > 0 && !isAnimatedWeb) {
                        liveView?.visibility = View.VISIBLE
                    }
                    handler.postDelayed(autoHide, 3000)
                } else {
                    toolbar?.visibility = View.GONE
                    liveView?.visibility = View.GONE
                }
            }

        })

    }

    /**
     * Returns the fullscreen player while one exists, else the embedded one, so cast callbacks act
     * on the player the user sees.
     */
    private fun getCurPlay(): GSYVideoPlayer? {
        return if (videoPlayer.fullWindowPlayer != null) videoPlayer.fullWindowPlayer else videoPlayer
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_frame_player_container
    }

    /**
     * 绑定View
     */
    fun attachView(
        toolbar: View,
        liveView: AnchorNameView
    ) {
        this.toolbar = toolbar
        this.liveView = liveView
        // Picks from the attached anchor row take the same startPlay and listener path as picks
        // from ballInfo.
        liveView.setOnChangeUser(object : OnLiverChildClickListener() {
            override fun onChildClick(tv: LiveUser) {
                startPlay(tv)
                anchorListener?.onAnchorChange(tv)
            }
        })
    }

    /**
     * The type also chooses the animation page in showWebAddress: 1 selects football, any other
     * value basketball.
     */
    fun showType(type: Int) {
        this.type = type
        ballInfo.showType(type)
    }

    private fun showVideoInfo() {
        // With exactly one anchor it plays at once and notifies the listener. With none, a null
        // list or several, ballInfo shows the anchor list instead; for example, three anchors go
        // to showAnchor.
        if (ballEntity?.tv.isNullOrEmpty().not() && ballEntity?.tv?.size == 1) {
            startPlay(ballEntity?.tv?.get(0))
            try {
                anchorListener?.onAnchorChange(ballEntity?.tv?.get(0)!!)
            } catch (e: Exception) {
            }
            return
        }
        ballInfo.showAnchor(ballEntity?.tv ?: null)
    }

    private var isAnimatedWeb = false

    /**
     * A non-null url is used as is when it starts with "http", otherwise it is appended to a fixed
     * player base. With no url, the animation page id is ballEntity.tournament_id when set, else
     * the tournamentId argument; for example, a null tournament_id and tournamentId 42 give id=42.
     */
    private fun showWebAddress(url: String? = null, tournamentId: Long = 0L) {
        ballInfo.visibility = View.GONE
        loadWebView.visibility = View.VISIBLE
        toolbar?.visibility = View.GONE
        loadWebView.setUrlAddress(
            if(url!=null){
                (if(url.startsWith("http"))url else "https://player.sportscast.example/"+url)
            }else {
                if(type==1) {
                    "https://m.sportscast.example/" + "animation/FootballAnimation?id=${tournamentId.let { ballEntity?.tournament_id }?:tournamentId}&type=0"
                }else{
                    "https://m.sportscast.example/" + "animation/BasketballAnimation?id=${tournamentId.let { ballEntity?.tournament_id }?:tournamentId}&type=0"
                }
            }

        )
    }

    /**
     * Last media URL sent to the player; the cast search reads it. Not the local val of the same
     * name in startPlay.
     */
    private var playUrl: String? = null

    /**
     * 播放url
     */
    fun startPlay(tv: LiveUser?) {
        // Reselecting the current anchor does nothing. Since null equals null, startPlay(null)
        // with no current anchor also returns here.
        if (tv?.member_id == liveUser?.member_id) return
        liveUser = tv
        val playUrl = tv?.url
        // An anchor without a URL falls back to the animation page.
        if (playUrl.isNullOrEmpty()) {
            isAnimatedWeb = false
            showWebAddress()
            return
        }
        // Matches a listed extension ending at a word boundary, or "rtmp:" anywhere. For example,
        // "live.m3u8?k=1" matches because the boundary falls before "?", while "a.mp4x" does not.
        if (Pattern.compile("(\\.(mp4|flv|avi|rm|rmvb|wmv|m3u8)\\b|rtmp:)")
                .matcher(playUrl).find()
        ) {
            videoPlayer.visibility = View.VISIBLE
            ballInfo.visibility = View.GONE
            loadWebView.visibility = View.GONE
            this.playUrl = tv?.url
            // While casting, the local player is left alone and the new URL goes to the cast
            // device.
            if (!isTvScreen) {
                options.setUrl(tv?.url)
                    .build(videoPlayer);
                videoPlayer.startPlayLogic()
            } else {
                screenDevice.setNextUrl(this.playUrl)
            }
        } else {
            isAnimatedWeb = false
            if (tv?.url?.startsWith("http") == true) {
                showWebAddress(tv.url)
            } else {
                showWebAddress("https://player.sportscast.example/" + tv?.url)
            }
        }

    }

    /**
     * Empty URLs are ignored, and there is no same-anchor check. A media URL is built and started
     * on the local player; any other URL opens the animation page for tournamentId instead.
     */
    fun playUrl(url: String, tournamentId: Long) {
        if (url.isEmpty()) return
        if (Pattern.compile("(\\.(mp4|flv|avi|rm|rmvb|wmv|m3u8)\\b|rtmp:)")
                .matcher(url).find()
        ) {
            videoPlayer.visibility = View.VISIBLE
            ballInfo.visibility = View.GONE
            loadWebView.visibility = View.GONE
            this.playUrl = url
            options.setUrl(url)
                .build(videoPlayer)
            videoPlayer.startPlayLogic()
        } else {
            isAnimatedWeb = false
            showWebAddress(tournamentId = tournamentId)
        }
    }


    /**
     * 自动隐藏 toolbar 与 主播View
     */

    private val autoHide = object : Runnable {
        // Posted by the web-view tap handler three seconds after it shows the toolbar.
        override fun run() {
            toolbar?.visibility = View.GONE
            liveView?.visibility = View.GONE
        }
    }

    /**
     * 返回 如果正在播放或显示网页 先回到球赛详情
     */
    fun isBack(): Boolean {
        // With the info panel visible, the answer comes from ballInfo.isBack(). Otherwise the
        // screen is reset to the panel, playback and web content are cleared, and true is
        // returned.
        var isBack = true
        if (ballInfo.visibility == View.VISIBLE) {
            isBack = ballInfo.isBack()
        } else {
            playUrl = null
            ballInfo.visibility = View.VISIBLE
            if (videoPlayer.visibility != View.GONE) {
                videoPlayer.release()
                videoPlayer.visibility = View.GONE
            }
            liveView?.let {
                if (it.visibility == View.VISIBLE) {
                    it.visibility = View.GONE
                    it.clearSelected()
                    handler.removeCallbacks(autoHide)
                }
            }
            // Clearing liveUser lets startPlay accept the same anchor again.
            liveUser = null
            toolbar?.visibility = View.VISIBLE
            loadWebView.visibility = View.GONE
            loadWebView.reset()
            loadWebView.clearCache(true)
            loadWebView.clearHistory()
        }
        return isBack
    }


    /**
     * 配制 切换横竖屏
     */
    fun onConfigChange(newConfig: Configuration) {
        // Forwarded only after playback is prepared and while not paused.
        if (isPlay && !isPause) {
            videoPlayer.onConfigurationChanged(
                context as Activity,
                newConfig,
                orientationUtils,
                true,
                true
            )
        }
    }


    fun onBackPressed() {
        if (orientationUtils != null) {
            orientationUtils?.backToProtVideo()
        }
    }

    fun showInfo(entity: BallEntity) {
        ballEntity = entity
        ballInfo.showInfo(entity)
    }

    fun changeAnchor() {
        ballInfo.changeAnchor()
    }

    private var isPlay = false

    private var isPause = false

    /**
     * isPause blocks onConfigChange until onResume clears it.
     */
    fun onPause() {
        videoPlayer.onVideoPause()
        isPause = true
    }


    fun onResume() {
        videoPlayer.onVideoResume()
        isPause = false
    }

    /**
     * Releases the player, the web view and the orientation listener.
     */
    fun onDestroy() {
        videoPlayer.release()
        loadWebView.destroy()
        orientationUtils?.releaseListener()
    }

    fun changeStatus() {
        ballInfo.changeStatus()
    }

    fun changeScore() {
        ballInfo.changeScore()
    }

    fun changeTime() {
        ballInfo.changeTime()
    }

    fun setOnAnchorListener(listener: OnAnchorChangeListener) {
        anchorListener = listener
    }

    /**
     * Set by cast connection success and cleared on failure or stopTv; startPlay reads it to
     * choose between local playback and the cast device.
     */
    private var isTvScreen = false

}
