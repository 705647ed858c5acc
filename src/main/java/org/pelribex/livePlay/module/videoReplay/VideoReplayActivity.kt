/*
 * Plays a replay video from the intent's "url" in the embedded StablePlayer, with a chat page and
 * a replay list page in a ViewPager below it. The activity builds the player from a shared
 * GSYVideoOptionBuilder in initData, and changeLive rebuilds the same player with a new URL.
 * Callbacks on the builder track preparation, fullscreen and errors, and OrientationUtils handles
 * rotation. Two listeners drive TV casting: devicesListener takes player requests to a lazily
 * created TvCastScreen, and deviceListener reports the cast result back to whichever player is
 * visible through getCurPlay.
 */
package org.pelribex.livePlay.module.videoReplay

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dradalix.baselibrary.base.BaseMvpFrag
import com.dradalix.baselibrary.base.BaseSuperAct
import com.dradalix.baselibrary.comment.isFullScreen
import com.dradalix.baselibrary.mvp.BasePresenter
import com.dradalix.baselibrary.mvp.BaseView
import com.dradalix.baselibrary.widget.CustomToolBarView
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import org.pelribex.livePlay.R
import org.pelribex.livePlay.module.ballInfo.BallInfoActivity
import org.pelribex.livePlay.module.ballInfoChild.chat.ChatFrag
import org.pelribex.livePlay.module.ballInfoChild.replay.ReplayListFrag
import org.pelribex.livePlay.utils.cast_screen.DeviceStatus
import org.pelribex.livePlay.utils.cast_screen.TvCastScreen
import org.pelribex.livePlay.widget.PagerSlidingTabStripExtends
import org.pelribex.player.StablePlayer
import org.pelribex.player.impl.OnDeviceListener
import org.greenrobot.eventbus.EventBus

class VideoReplayActivity : BaseSuperAct() {
    private var playUrl: String? = null

    private var orientationUtils: OrientationUtils? = null
    private var isPlay = false
    private var isTvScreen = false

    /**
     * The fragments are created with the activity, so setRoomId and setPlayId in initData reach
     * these same instances that the adapter shows.
     */
    private val chatFrag = ChatFrag()

    private val leagueListFrag = ReplayListFrag()
    private lateinit var screenDevice: TvCastScreen
    /**
     * Declared after chatFrag and leagueListFrag so both are already initialized when the array is
     * built; the order here must match titles.
     */
    private val frags: Array<BaseMvpFrag<out BasePresenter<out BaseView>>> = arrayOf(
        chatFrag, leagueListFrag
    )

    private var header: HashMap<String, String> = HashMap<String, String>()

    /**
     * A restored activity closes itself instead of rebuilding its player state.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        finish()
    }

    /**
     * Property initializers and init blocks run in textual order, so header is filled here before
     * options is built below and passes it to setMapHeadData.
     */
    init {
        header["ee"] = "33"
        header["allowCrossProtocolRedirects"] = "true"
    }

    private val options = GSYVideoOptionBuilder()
        .setRotateViewAuto(false)
        .setLockLand(false)
        .setAutoFullWithSize(false)
        .setShowFullAnimation(false)
        .setNeedLockFull(true)
        .setCacheWithPlay(true)
        .setMapHeadData(header)
        .setIsTouchWiget(false)
        .setSoundTouch(false).setHideKey(true).setStartAfterPrepared(true)
        .setIsTouchWigetFull(false)


    private val titles = arrayOf("聊天室", "回放")

    override fun initView() {
        setStatusBarFontIconDark(true)
    }

    override fun initData() {
        findViewById<ViewPager>(R.id.viewPager).adapter = BallAdapter(supportFragmentManager)
        findViewById<PagerSlidingTabStripExtends>(R.id.pagerSliding).setViewPager(
            findViewById(
                R.id.viewPager
            )
        )
        playUrl = intent.getStringExtra("url")
        val roomId = intent.getStringExtra("roomId")
        // Defaults to 0 when the intent has no "id" extra.
        val id = intent.getIntExtra("id", 0)
        val title = intent.getStringExtra("title")
        chatFrag.setRoomId(roomId)
        leagueListFrag.setPlayId(id)
        orientationUtils = OrientationUtils(this, findViewById(R.id.videoPlayer))
        // Rotation handling stays off until onPrepared turns it on, so the device cannot rotate
        // into fullscreen before the video is ready.
        orientationUtils?.setEnable(false)
        options.setVideoAllCallBack(object : GSYSampleCallBack() {


            override fun onPrepared(url: String?, vararg objects: Any?) {

                orientationUtils?.setEnable(true)
                isPlay = true
            }

            override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                isFullScreen = false
                // If casting is active, the embedded player is current again after leaving
                // fullscreen, so it gets the cast-success state reapplied.
                orientationUtils?.backToProtVideo()
                if (isTvScreen) {
                    (getCurPlay() as StablePlayer).setOnScreenSuccess()
                }

            }

            override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
                isFullScreen = true

                // The fullscreen player is a separate instance from the embedded one, so it needs
                // its own cast listener.
                val videoPlayer = (findViewById<StablePlayer>(R.id.videoPlayer)).getFullWindowPlayer() as StablePlayer

                videoPlayer.setOnDevicesListener(devicesListener)

            }

            override fun onPlayError(url: String?, vararg objects: Any?) {
                // Shows the toolbar on error so the user can still leave, even if the
                // control-status listener had hidden it.
                findViewById<CustomToolBarView>(R.id.toolbarView).visibility = View.VISIBLE
            }
        }).setLockClickListener { view, lock ->
            if (orientationUtils != null) {
                //配合下方的onConfigurationChanged
                orientationUtils!!.setEnable(!lock)
            }
        }
        if (title != null) {
            findViewById<CustomToolBarView>(R.id.toolbarView).setTitle(title)
        }
        // build applies every option set above, including the callback, to the embedded player
        // before playback starts.
        options.setUrl(playUrl).build(findViewById(R.id.videoPlayer))
        findViewById<StablePlayer>(R.id.videoPlayer).startPlayLogic()
        findViewById<StablePlayer>(R.id.videoPlayer).setOnDevicesListener(devicesListener)


    }

    override fun initEvent() {

        findViewById<CustomToolBarView>(R.id.toolbarView).setOnClickListener {
            finish()
        }
        findViewById<StablePlayer>(R.id.videoPlayer).fullscreenButton.setOnClickListener {
            // resolveByClick changes orientation before the fullscreen window is opened.
            orientationUtils?.resolveByClick()

            findViewById<StablePlayer>(R.id.videoPlayer).startWindowFullscreen(
                this@VideoReplayActivity,
                true,
                true
            )

        }
        // The toolbar is shown and hidden together with the player's controls.
        findViewById<StablePlayer>(R.id.videoPlayer).setOnControlStatusListener {
            findViewById<CustomToolBarView>(R.id.toolbarView).visibility =
                if (it) View.VISIBLE else View.GONE
        }
    }

    /**
     * Reuses the same options and callbacks, so only the URL and title change. playUrl is updated
     * too, so later cast searches use the new stream.
     */
    fun changeLive(url: String, title: String?) {
        playUrl = url
        options.setUrl(url).build(findViewById(R.id.videoPlayer))
        findViewById<StablePlayer>(R.id.videoPlayer).startPlayLogic()
        if (title != null) {
            findViewById<CustomToolBarView>(R.id.toolbarView).setTitle(title)
        }
    }

    /**
     * Returns the fullscreen window player while it exists and the embedded player otherwise, so
     * cast state is applied to the one on screen.
     */
    private fun getCurPlay(): GSYVideoPlayer? {
        return if (findViewById<StablePlayer>(R.id.videoPlayer).fullWindowPlayer != null) {
            findViewById<StablePlayer>(R.id.videoPlayer).fullWindowPlayer
        } else {
            findViewById<StablePlayer>(R.id.videoPlayer)
        }
    }

    /**
     * 切换电视和手机
     */
    private val devicesListener = object : OnDeviceListener {
        // TvCastScreen is created once, on first use. If construction throws, the method returns
        // without searching, and the field stays uninitialized.
        override fun started() {
            if (!this@VideoReplayActivity::screenDevice.isInitialized) {
                try {
                    screenDevice =
                        TvCastScreen(this@VideoReplayActivity)
                    screenDevice.setDeviveStatus(deviceListener)
                } catch (e: Exception) {
                    return
                }
            }

            screenDevice.searchTV(playUrl)
        }

        override fun changeDevice() {
            // Relies on started() having already created screenDevice.
            screenDevice.searchTV(playUrl)
        }

        override fun stopTv() {
            isTvScreen = false
            screenDevice.stopTV()
            // Hides the device panel only on the player that is current now.
            getCurPlay()?.findViewById<View>(R.id.deviceView)?.visibility = View.GONE
        }

    }
    private var deviceListener: DeviceStatus = object : DeviceStatus {
        // isTvScreen is read in onQuitFullscreen to carry the cast state across the switch back to
        // the embedded player.
        override fun onSuccess() {
            isTvScreen = true
            (getCurPlay() as StablePlayer).setOnScreenSuccess()
        }

        override fun onFailure() {
            isTvScreen = false
            (getCurPlay() as StablePlayer).stopScreen()
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_replay_ball_info
    }

    private inner class BallAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Returns the shared fragment instances instead of creating new ones, so each page keeps
         * the data set in initData.
         */
        override fun getItem(position: Int): Fragment {
            return frags[position]
        }

        override fun getCount(): Int {
            return frags.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }

    }

    override fun onBackPressed() {
        //先回退正常的state
        orientationUtils?.backToProtVideo();
        // backFromWindowFull returns true when it closed the fullscreen window; that back press is
        // then used up and the activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        //如果旋转了就全屏
        (findViewById<StablePlayer>(R.id.videoPlayer)).onConfigurationChanged(
            this,
            newConfig,
            orientationUtils,
            true,
            true
        );
    }


    /**
     * Every exit through finish, including the toolbar click and a restored instance, stops
     * casting if a cast screen was ever created.
     */
    override fun finish() {
        super.finish()
        if (this::screenDevice.isInitialized) {
            screenDevice.stopTV()
        }
    }

    override fun onResume() {
        // The player resumes and pauses alongside the activity, before the superclass lifecycle
        // call.
        findViewById<StablePlayer>(R.id.videoPlayer).onVideoResume()
        super.onResume()
    }

    override fun onPause() {
        findViewById<StablePlayer>(R.id.videoPlayer).onVideoPause()
        super.onPause()
    }

    override fun onDestroy() {
        // Clears the static state in BallInfoActivity and releases the player along with the
        // orientation listener.
        BallInfoActivity.instance = null
        findViewById<StablePlayer>(R.id.videoPlayer).release()
        super.onDestroy()
        orientationUtils?.releaseListener();
        EventBus.getDefault().unregister(this)
        BallInfoActivity.currentTournamentId = -1
    }
}
