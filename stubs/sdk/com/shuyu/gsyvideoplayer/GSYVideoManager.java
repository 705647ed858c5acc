/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: leaving the full-window player. */
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class GSYVideoManager {
    /** Closes the full-window player laid over the activity's content; true when there was one. */
    public static boolean backFromWindowFull(Context context) {
        ViewGroup content = scanForActivity(context).findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View child = content.getChildAt(i);
            if (child instanceof GSYVideoPlayer && ((GSYVideoPlayer) child).onBackFullscreen()) {
                return true;
            }
        }
        return false;
    }

    /** The activity a context belongs to. */
    public static Activity scanForActivity(Context context) {
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
