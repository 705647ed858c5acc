/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: a player that draws no video, as
   there is no renderer here. startPlayLogic prepares the URL on the main thread (a URL with a scheme plays, anything
   else fails through onError), pause, resume and release move the play state, and each state change calls the
   subclass's changeUiTo* hook. While playing, the controls hide after 2.5 s, and a tap on the player shows or hides
   them. The full-window player is a new player of the same class laid over the activity's content; it takes the play
   state over and gives it back. The full-screen button is the layout's view with GSY's id "fullscreen". */
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public abstract class GSYVideoPlayer extends GSYVideoView {
    private static final int DISMISS_CONTROL_TIME = 2500;
    private static final int MEDIA_ERROR_UNKNOWN = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable prepare = this::prepared;
    private final Runnable dismissControls = () -> {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            mControlsShown = false;
            hideAllWidget();
        }
    };
    private String mUrl;
    private GSYSampleCallBack mVideoAllCallBack = new GSYSampleCallBack();
    private boolean mPauseBeforePrepared;
    private boolean mControlsShown;
    private GSYVideoPlayer mFullPlayer;
    private GSYVideoPlayer mOriginPlayer;

    public GSYVideoPlayer(Context context) {
        super(context);
    }

    public GSYVideoPlayer(Context context, boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        setOnClickListener(view -> {
            if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
                if (mControlsShown) {
                    mControlsShown = false;
                    changeUiToPlayingClear();
                } else {
                    setStateAndUi(mCurrentState);
                }
            }
        });
    }

    /** What GSYVideoOptionBuilder.build sets. */
    public void setUp(String url) {
        handler.removeCallbacksAndMessages(null);
        mUrl = url;
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        mVideoAllCallBack = callBack != null ? callBack : new GSYSampleCallBack();
    }

    public void startPlayLogic() {
        handler.removeCallbacksAndMessages(null);
        mPauseBeforePrepared = false;
        setStateAndUi(CURRENT_STATE_PREPAREING);
        handler.post(prepare);
    }

    private void prepared() {
        if (mUrl == null || Uri.parse(mUrl).getScheme() == null) {
            onError(MEDIA_ERROR_UNKNOWN, 0);
            return;
        }
        setStateAndUi(mPauseBeforePrepared ? CURRENT_STATE_PAUSE : CURRENT_STATE_PLAYING);
        mVideoAllCallBack.onPrepared(mUrl, "", this);
    }

    public void onError(int what, int extra) {
        setStateAndUi(CURRENT_STATE_ERROR);
        mVideoAllCallBack.onPlayError(mUrl, "", this);
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            mPauseBeforePrepared = true;
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        mPauseBeforePrepared = false;
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        if (mCurrentState > CURRENT_STATE_NORMAL) {
            setStateAndUi(CURRENT_STATE_NORMAL);
        }
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        handler.removeCallbacks(dismissControls);
        mControlsShown = true;
        if (state == CURRENT_STATE_NORMAL) {
            changeUiToNormal();
        } else if (state == CURRENT_STATE_PREPAREING) {
            changeUiToPreparingShow();
        } else if (state == CURRENT_STATE_PLAYING) {
            changeUiToPlayingShow();
            handler.postDelayed(dismissControls, DISMISS_CONTROL_TIME);
        } else if (state == CURRENT_STATE_PAUSE) {
            changeUiToPauseShow();
        } else if (state == CURRENT_STATE_ERROR) {
            changeUiToError();
        }
    }

    public ImageView getFullscreenButton() {
        return findViewById(getResources().getIdentifier("fullscreen", "id", getContext().getPackageName()));
    }

    /** The full-window player this one opened, while it is open. */
    public GSYVideoPlayer getFullWindowPlayer() {
        return mFullPlayer;
    }

    public GSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (mFullPlayer != null) {
            return mFullPlayer;
        }
        GSYVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, boolean.class).newInstance(context, true);
        } catch (Exception e) {
            throw new IllegalStateException("a player needs a (Context, boolean) constructor for full window", e);
        }
        full.mUrl = mUrl;
        full.mVideoAllCallBack = mVideoAllCallBack;
        full.mOriginPlayer = this;
        ViewGroup content = GSYVideoManager.scanForActivity(context).findViewById(android.R.id.content);
        content.addView(full, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mFullPlayer = full;
        full.takeOver(this);
        mVideoAllCallBack.onEnterFullscreen(mUrl, "", full);
        return full;
    }

    /** On a full-window player: closes it and hands the play state back to the player that opened it. */
    public boolean onBackFullscreen() {
        GSYVideoPlayer origin = mOriginPlayer;
        if (origin == null || origin.mFullPlayer != this) {
            return false;
        }
        ((ViewGroup) getParent()).removeView(this);
        origin.mFullPlayer = null;
        origin.takeOver(this);
        mVideoAllCallBack.onQuitFullscreen(mUrl, "", origin);
        return true;
    }

    private void takeOver(GSYVideoPlayer from) {
        from.handler.removeCallbacksAndMessages(null);
        mPauseBeforePrepared = from.mPauseBeforePrepared;
        setStateAndUi(from.mCurrentState);
        if (from.mCurrentState == CURRENT_STATE_PREPAREING) {
            handler.post(prepare);
        }
    }

    /** Turning to landscape opens the full-window player, turning back closes it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        } else if (mFullPlayer != null) {
            mFullPlayer.onBackFullscreen();
        }
    }

    protected void changeUiToNormal() {
    }

    protected void changeUiToPreparingShow() {
    }

    protected void changeUiToPlayingShow() {
    }

    protected void changeUiToPlayingBufferingShow() {
    }

    protected void changeUiToPauseShow() {
    }

    protected void changeUiToCompleteShow() {
    }

    protected void changeUiToError() {
    }

    protected void changeUiToClear() {
    }

    protected void changeUiToPlayingClear() {
        changeUiToClear();
    }

    protected void changeUiToPrepareingClear() {
    }

    protected void changeUiToPlayingBufferingClear() {
    }

    protected void changeUiToCompleteClear() {
    }

    protected void hideAllWidget() {
    }
}
