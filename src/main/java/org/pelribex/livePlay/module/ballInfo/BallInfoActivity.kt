/*
 * Runs a single match page with a video player on top and a pager of six tabs below it. initData
 * reads the match id, type, stream url, chat room and LiveUser from the intent, binds them into
 * each tab that implements BallInfoChange, builds the player from the shared options builder, and
 * asks the presenter for the match detail and a socket connection. showBallInfo then fills in what
 * the intent lacked and picks the player's error type, while changeLive repeats the same binding
 * for another match without leaving the page. EventBus events drive socket retries and the
 * end-of-match state, and devicesListener and deviceListener work together to cast the stream to a
 * TV through a TvCastScreen that is created on first use. The static instance and
 * currentTournamentId are set during setup and reset in onDestroy.
 */
package org.pelribex.livePlay.module.ballInfo

import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.dradalix.baselibrary.base.BaseMvpAct
import com.dradalix.baselibrary.base.BaseMvpFrag
import com.dradalix.baselibrary.comment.isFullScreen
import com.dradalix.baselibrary.mvp.BasePresenter
import com.dradalix.baselibrary.mvp.BaseView
import com.dradalix.baselibrary.utils.AppTools
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.chatroom.ChatRoomService
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer

import kotlinx.android.synthetic.main.activity_ball_info.*

import org.pelribex.livePlay.R
import org.pelribex.livePlay.entity.BallEntity
import org.pelribex.livePlay.entity.BallStateEvent
import org.pelribex.livePlay.entity.LiveUser
import org.pelribex.livePlay.event.BackgroundToForegroundEvent
import org.pelribex.livePlay.event.SocketChangeStatus
import org.pelribex.livePlay.event.UpdateLiveUpEvent
import org.pelribex.livePlay.impl.BallInfoChange
import org.pelribex.livePlay.injection.component.ballInfo.DaggerBallInfoComponent
import org.pelribex.livePlay.module.ballInfo.presenter.BallInfoPresenter
import org.pelribex.livePlay.module.ballInfo.view.BallInfoView
import org.pelribex.livePlay.module.ballInfoChild.ad.BallRecFrag
import org.pelribex.livePlay.module.ballInfoChild.chat.ChatFrag
import org.pelribex.livePlay.module.ballInfoChild.chat.presenter.ChatPresenter
import org.pelribex.livePlay.module.ballInfoChild.data.DataFrag
import org.pelribex.livePlay.module.ballInfoChild.gameData.GameDataFrag
import org.pelribex.livePlay.module.ballInfoChild.leagueList.LeagueListFrag
import org.pelribex.livePlay.module.ballInfoChild.odds.OddsFrag
import org.pelribex.livePlay.utils.cast_screen.DeviceStatus
import org.pelribex.livePlay.utils.cast_screen.TvCastScreen
import org.pelribex.player.VideoPlayer
import org.pelribex.player.impl.OnDeviceListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

class BallInfoActivity : BaseMvpAct<BallInfoPresenter>(), BallInfoView {

    /**
     * This is created only when casting first starts, in devicesListener.started, so finish and
     * started check ::screenDevice.isInitialized before using it.
     */
    private lateinit var screenDevice: TvCastScreen

    /**
     * setView hands this page to the presenter, so the presenter's results (showBallInfo,
     * showError) come back to it.
     */
    override fun inject() {
        DaggerBallInfoComponent.builder().activityComponent(getActComponent()).build().inject(this)
        presenter.setView(this)
    }

    companion object {
        /**
         * Set in initView and cleared in onDestroy, so it is null whenever no match page is alive.
         */
        var instance: BallInfoActivity? = null

        /**
         * Holds the shown match id from initData on; it is 0 before any page opens and -1 after
         * one is destroyed.
         */
        var currentTournamentId: Long = 0
    }

    private var tournamentId: Long = 0
    /**
     * Stays 1 when the intent carries no "type" extra.
     */
    private var ballType: Int = 1

    //聊天
    private val chatFrag = ChatFrag()
    //直播
    private val leagueListFrag = LeagueListFrag()
    //赛况数据
    private val gameDataFrag = GameDataFrag()

    /**
     * The order must match titles, because BallAdapter uses the same position to index both
     * arrays; the tab instances are created once with the activity.
     */
    private val frags: Array<Fragment> = arrayOf(chatFrag, leagueListFrag, gameDataFrag, OddsFrag(), DataFrag(), BallRecFrag())

    private val titles = arrayOf("聊天室", "直播", "数据", "指数", "分析", "推荐")

    private var isPlay = false
    /**
     * True only after a cast reports success; onResume then skips resuming local playback, and
     * onQuitFullscreen restores the cast controls.
     */
    private var isTvScreen = false

    private var roomId: String? = null
    private var playUser: LiveUser? = null
    /**
     * Member id from the intent, used only when no LiveUser was passed.
     */
    private var memberId = 0

    override fun initView() {
        instance = this
        EventBus.getDefault().register(this)
        setStatusBarFontIconDark(true)
    }

    /**
     * A page rebuilt from saved state is closed rather than restored.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        finish()
    }

    /**
     * Match state from the latest detail; it is 0 until showBallInfo runs, which keeps onPlayError
     * from switching engines before then.
     */
    private var playState = 0
    override fun initData() {
        // Exo2 is the starting engine; onPlayError may swap in Ijk, and changeLive swaps Exo2
        // back.
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)


        // Leaves any chat room still recorded in ChatPresenter.newRoomId before this match's room
        // is joined.
        if (!TextUtils.isEmpty(ChatPresenter.newRoomId)) {
            NIMClient.getService(ChatRoomService::class.java).exitChatRoom(ChatPresenter.newRoomId)
        }
        tournamentId = intent.getLongExtra("id", 0)
        memberId = intent.getIntExtra("memberId", 0)
        currentTournamentId = tournamentId
        ballType = intent.getIntExtra("type", 1)
        frags.forEach { (it as? BallInfoChange)?.bindId(tournamentId, ballType) }
        playUrl = intent.getStringExtra("url")
        val room = intent.getStringExtra("roomId")
        playUser = intent.getParcelableExtra("user")
        if (!TextUtils.isEmpty(room)) {
            roomId = room
            chatFrag.setRoomId(room, playUser)
        }
        playUser?.let {
            leagueListFrag.setPlayId(it.tv_id)
        }

        // Times are in epoch seconds; without a LiveUser it defaults to now, so the check below is
        // false.
        val matchTime = playUser?.match_time_int ?: (System.currentTimeMillis() / 1000).toInt()

        // Matches starting more than 30 minutes ahead get error type 2, e.g. now=1000 and
        // match_time_int=3000 gives 3000 > 2800, while 2500 does not.
        if (matchTime > (System.currentTimeMillis() / 1000 + 60 * 30).toInt()) {
            videoPlayer.setErrorType(2)
        }

        if (playUser != null) {
            toolbarView.setTitle("${playUser?.home_team_zh}  vs ${playUser?.away_team_zh} ")
        }
        orientationUtils = OrientationUtils(this, videoPlayer)
        // Auto-rotation stays off until onPrepared turns it on, so the screen does not rotate
        // before the video is ready.
        orientationUtils!!.isEnable = false

        viewPager.adapter = BallAdapter(supportFragmentManager)
        pagerSliding.setViewPager(viewPager)

        /**播放设置 */
        options.setVideoAllCallBack(object : GSYSampleCallBack() {
            override fun onPrepared(url: String?, vararg objects: Any) {
                //开启自动旋转
                orientationUtils?.isEnable = true
                isPlay = true
                (getCurPlay() as VideoPlayer).hideError()
            }

            override fun onQuitFullscreen(url: String?, vararg objects: Any) {
                isFullScreen = false
                if (orientationUtils != null) {
                    orientationUtils!!.backToProtVideo()
                }
                if (this@BallInfoActivity.isTvScreen) {
                    //电视投屏回复到正常也是这个交互状态
                    (getCurPlay() as VideoPlayer).setOnScreenSuccess()
                }
            }

            override fun onEnterFullscreen(url: String?, vararg objects: Any) {
                isFullScreen = true
                (videoPlayer.fullWindowPlayer as VideoPlayer).setOnDevicesListener(devicesListener)
            }

            // The toolbar comes back on error. A single fallback to Ijk is tried only for a match
            // with a positive state and a working network; once Ijk is active, further errors
            // restart nothing.
            override fun onPlayError(url: String?, vararg objects: Any) {
                toolbarView.visibility = View.VISIBLE

                if (playState > 0 && AppTools.isNetOk(this@BallInfoActivity)) {
                    if (PlayerFactory.getPlayManager() !is IjkPlayerManager) {
                        PlayerFactory.setPlayManager(IjkPlayerManager::class.java)
                        getCurPlay()?.startPlayLogic()
                    }
                }
            }
        })
                .setLockClickListener { _, lock ->
                    if (orientationUtils != null) {
                        //配置锁屏和屏幕方向监听的关系
                        orientationUtils!!.isEnable = !lock
                    }
                }

        // Playback starts here only with an intent url; otherwise showBallInfo supplies one.
        if (!TextUtils.isEmpty(playUrl)) {
            options.setUrl(playUrl).build(videoPlayer)
            videoPlayer.startPlayLogic()
        }

        // Only the inline player gets this here; the full-window player receives the same listener
        // in onEnterFullscreen.
        videoPlayer.setOnDevicesListener(devicesListener)

        presenter.apply {
            // A member id from the LiveUser takes priority over the intent's memberId.
            getBallInfo(ballType, tournamentId, playUser?.member_id ?: memberId)
            startConnect(tournamentId, ballType)
        }
    }

    /**当前活动中的播放器 */
    private fun getCurPlay(): GSYVideoPlayer? {
        // The full-window player exists only while in fullscreen. Callers cast the result to
        // VideoPlayer, so both players must be that type.
        return if (videoPlayer.fullWindowPlayer != null) {
            videoPlayer.fullWindowPlayer
        } else videoPlayer
    }


    //播放器配置
    private val options: GSYVideoOptionBuilder = GSYVideoOptionBuilder()
            .setRotateViewAuto(false)//是否根据重力设置屏幕方向
            .setLockLand(false)//是否首次全屏播放时是否横屏播放
            .setAutoFullWithSize(false)
            .setShowFullAnimation(false)//全屏切出动画是否执行
            .setNeedLockFull(true)//是否启用锁屏功能
            .setCacheWithPlay(false)//是否边播放边缓存
            .setIsTouchWiget(false)//当前位置是否可以手动托住
            .setSoundTouch(false)
            .setHideKey(true)//是否隐藏虚拟按键
            .setStartAfterPrepared(true)//是否准备完成后开始播放
            .setIsTouchWigetFull(false)//在全屏界面控件中是否支持拖住拉动预览


    /** 横竖屏工具 */
    private var orientationUtils: OrientationUtils? = null
    /**
     * The last url from the intent, changeLive or the detail; casting searches with it.
     */
    private var playUrl: String? = null

    override fun initEvent() {

        toolbarView.setOnClickListener { finish() }

        /**全屏按钮 */
        videoPlayer.fullscreenButton.setOnClickListener {
            //直接横屏
            orientationUtils?.resolveByClick()
            // Rotates first, then opens the full-window player with the action bar and status bar
            // hidden.
            videoPlayer.startWindowFullscreen(this@BallInfoActivity, true, true)
        }
        // The toolbar shows and hides together with the player controls.
        videoPlayer.setOnControlStatusListener {
            toolbarView.visibility = if (it) View.VISIBLE else View.GONE
        }
    }


    override fun showProgress() {
        transLayout.showProgress()
    }

    override fun showContent(any: Any?) {
        transLayout.showContent()
    }

    /**
     * Leaves the loading state first; only String errors produce a toast.
     */
    override fun showError(any: Any?) {
        showContent(null)
        if (any is String) {
            showToast(any)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_ball_info


    override fun changeBallInfo(type: Int) {

    }

    /**切换场景 */
    fun changeLive(user: LiveUser) {

        // Undoes any switch to Ijk that onPlayError made for the previous match.
        if (PlayerFactory.getPlayManager() !is Exo2PlayerManager) {
            PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        }

        playUser = user
        tournamentId = user.tournament_id
        frags.forEach { (it as? BallInfoChange)?.bindId(tournamentId, user.type) }
        chatFrag.setRoomId(user.roomid, user)
        playUrl = user.url
        // The error type is reset to 1 before the new url plays, so an earlier match's state does
        // not stay on screen.
        videoPlayer.setErrorType(1)
        options.setUrl(user.url).build(videoPlayer)
        videoPlayer.startPlayLogic()
        toolbarView.setTitle("${playUser?.home_team_zh}  vs ${playUser?.away_team_zh} ")
        presenter.getBallInfo(user.type, user.tournament_id, user.member_id)
        // The old socket is closed before a new one is opened for the new match and type.
        presenter.disConnect()
        presenter.startConnect(tournamentId, user.type)
    }

    override fun anchorChange(anchor: LiveUser?) {

    }

    /**比赛信息返回后刷新播放状态 */
    override fun showBallInfo(entity: LiveUser?) {
        // Merges the presenter's match detail into the page and the player state.
        showContent(null)
        entity?.let {
            playState = it.state
            gameDataFrag.setBasketBall(BallEntity().apply { type = it.type; state = it.state; home_logo = it.home_logo; away_logo = it.away_logo })
            // The detail holds no quarters: the match's last socket state is laid over the strip again.
            EventBus.getDefault().getStickyEvent(UpdateLiveUpEvent::class.java)?.let { event -> gameDataFrag.onScoreChange(event) }
            // Only a page opened without a LiveUser takes the url, title, chat room and live id
            // from the detail.
            if (playUser == null) {
                playUrl = it.url
                toolbarView.setTitle("${it.home_team_zh} vs ${it.away_team_zh}")
                chatFrag.setRoomId(it.roomid, entity)
                leagueListFrag.setPlayId(it.tv_id)
                if (TextUtils.isEmpty(playUrl)) {
                    videoPlayer.showError()
                    // With no url, the error view is shown first, and the player is still built
                    // and started with the literal url "1".
                    options.setUrl("1").build(videoPlayer)
                    videoPlayer.startPlayLogic()
                } else {
                    options.setUrl(playUrl).build(videoPlayer)
                    videoPlayer.startPlayLogic()
                }
            }
            val playMemberId = it.member_id
            // The error type is updated only when the detail's member id matches the one this page
            // asked for, or when no LiveUser was passed.
            val destMemberId = playUser?.member_id ?: memberId

            //数据源模式一样，则才修改
            if (playMemberId == destMemberId || playUser == null) {
                // The checks are ordered: tv_id 0 gives 3, a start more than 30 minutes away gives
                // 2, state -1 gives 4, and anything else gives 1. For example, tv_id 5, a start
                // 600 s away and state 1 give 1.
                if (it.tv_id == 0)
                    (getCurPlay() as VideoPlayer).setErrorType(3)
                else if (it.match_time_int - System.currentTimeMillis() / 1000 > 30 * 60) {
                    (getCurPlay() as VideoPlayer).setErrorType(2)
                } else if (it.state == -1) {
                    (getCurPlay() as VideoPlayer).setErrorType(4)
                } else {
                    (getCurPlay() as VideoPlayer).setErrorType(1)
                }
            }
        }
    }

    override fun onResume() {
        // During a TV cast the local player stays paused.
        if (!isTvScreen) {
            videoPlayer.onVideoResume()
        }
        super.onResume()
    }

    override fun onPause() {
        videoPlayer.onVideoPause()
        super.onPause()
    }

    /**
     * Returns to portrait first. If the full-window player was open, closing it uses up the back
     * press and the page stays.
     */
    override fun onBackPressed() {
        if (orientationUtils != null) {
            orientationUtils!!.backToProtVideo()
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Lets the player adjust its full-window state to the new orientation.
        videoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun netChangeStatus(event: SocketChangeStatus) {
        // Socket events can arrive after destruction, so the retry is skipped on a destroyed page.
        if (!isDestroyed) {
            presenter.socketRetry()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun backToForeEvent(event: BackgroundToForegroundEvent) {
        presenter.checkSocket()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun ballStateEvent(event: BallStateEvent) {
        // Only the state event for this match sets error type 4 on the active player.
        if (event.tournamentId == tournamentId) {
            (getCurPlay() as VideoPlayer).setErrorType(4)
        }
    }

    /**
     * Stops a running TV cast, but only if one was ever created.
     */
    override fun finish() {
        super.finish()
        if (::screenDevice.isInitialized)
            screenDevice.stopTV()
    }

    /**
     * The presenter's socket and the player are released, and the static fields are reset, so
     * later events do not reach this page.
     */
    override fun onDestroy() {
        instance = null
        presenter.disConnect()
        videoPlayer.release()
        super.onDestroy()
        if (orientationUtils != null)
            orientationUtils!!.releaseListener()

        EventBus.getDefault().unregister(this)
        // The match state kept for a data tab made later goes with this page.
        EventBus.getDefault().removeStickyEvent(UpdateLiveUpEvent::class.java)
        // -1 marks that no match page is open.
        currentTournamentId = -1
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible tab is resumed. Items come from
     * the prebuilt frags array rather than being created anew.
     */
    private inner class BallAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment = frags[position] as Fragment

        override fun getCount(): Int = frags.size

        override fun getPageTitle(position: Int): CharSequence? = titles[position]
    }

    /**
     * Connects the player's cast buttons to the TvCastScreen.
     */
    private val devicesListener: OnDeviceListener = object : OnDeviceListener {
        // The caster is created on the first start. If creation throws, the error is ignored and
        // no search runs, because the isInitialized check below fails.
        override fun started() {
            if (!::screenDevice.isInitialized) {
                try {
                    screenDevice = TvCastScreen(this@BallInfoActivity)
                    screenDevice.setDeviveStatus(deviceListener)
                } catch (e: Exception) {
                    //投屏初始化失败时忽略
                }
            }
            if (::screenDevice.isInitialized)
                screenDevice.searchTV(playUrl)
        }

        // Searches for devices again with the current playUrl.
        override fun changeDevice() {
            screenDevice.searchTV(playUrl)
        }

        // Clears the cast flag, stops the TV, and hides the deviceView inside the active player.
        override fun stopTv() {
            isTvScreen = false
            screenDevice.stopTV()
            getCurPlay()?.apply {
                findViewById<View>(R.id.deviceView)?.visibility = View.GONE
            }
        }

    }


    /**
     * Tracks the cast result: success marks the page as casting and switches the player to cast
     * mode, and failure clears that and stops the cast display.
     */
    private var deviceListener: DeviceStatus = object : DeviceStatus {
        override fun onSuccess() {
            isTvScreen = true
            (getCurPlay() as VideoPlayer).setOnScreenSuccess()
        }

        override fun onFailure() {
            isTvScreen = false
            (getCurPlay() as VideoPlayer).stopScreen()
        }
    }

}
