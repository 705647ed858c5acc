/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: how the video fills its view. */
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    public static final int SCREEN_TYPE_FULL = 4;

    /** The stand-in draws no video, so there is nothing to fill. */
    public static void setShowType(int type) {
    }
}
