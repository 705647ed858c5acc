package org.pelribex.livePlay.utils.cast_screen.Utils;

/**
 * 投屏用的小工具
 */
public class Utils {

    /**
     * True for null and for an empty string.
     */
    public static boolean isNull(Object obj) {
        return obj == null || (obj instanceof CharSequence && ((CharSequence) obj).length() == 0);
    }
}
