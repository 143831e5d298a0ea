package com.dalnora.pack.utils;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * The media engine of the JiaoZi video rows. It was ijkplayer, which is not served; the rows play
 * through JiaoZi's own engine over android.media.MediaPlayer instead.
 */
public class JZIjkMediaPlayer extends JZMediaSystem {

    /**
     * The decoder ijkplayer was asked to use (1 = hardware MediaCodec). MediaPlayer always takes the
     * platform's decoder, so the value is only kept.
     */
    public static int type;

    public JZIjkMediaPlayer(Jzvd jzvd) {
        super(jzvd);
    }

    public static void setType(int type) {
        JZIjkMediaPlayer.type = type;
    }
}
