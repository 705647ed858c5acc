/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: the choice of playback engine. The
   stand-in plays nothing, so the choice changes nothing here. */
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    private static Class<?> playManager = IjkPlayerManager.class;

    public static void setPlayManager(Class<?> manager) {
        playManager = manager;
    }

    /** A new engine of the chosen kind. */
    public static Object getPlayManager() {
        try {
            return playManager.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
