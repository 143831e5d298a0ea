package com.dalnora.pack.utils;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * The media engine of the JiaoZi video rows. It was ijkplayer, which is not served; the rows play
 * through JiaoZi's own engine over android.media.MediaPlayer instead.
 */
public class JZIjkMediaPlayer extends JZMediaSystem {

    /**
     * The decoding ijkplayer was asked for. MediaPlayer always decodes the platform's way, so the
     * value is only kept.
     */
    public static int type;

    public JZIjkMediaPlayer(Jzvd jzvd) {
        super(jzvd);
    }

    public static void setType(int type) {
        JZIjkMediaPlayer.type = type;
    }
}
