/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: the ijkplayer engine, chosen by
   PlayerFactory; a marker, as the stand-in plays nothing. */
package com.shuyu.gsyvideoplayer.player;

public class IjkPlayerManager {
}
