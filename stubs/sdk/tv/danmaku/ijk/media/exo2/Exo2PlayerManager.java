/* Stand-in for GSYVideoPlayer's exo2 module (tv.danmaku.ijk.media.exo2), which no registry serves: the ExoPlayer engine,
   chosen by PlayerFactory; a marker, as the stand-in plays nothing. */
package tv.danmaku.ijk.media.exo2;

public class Exo2PlayerManager {
}
