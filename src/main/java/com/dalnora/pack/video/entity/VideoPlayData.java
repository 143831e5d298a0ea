package com.dalnora.pack.video.entity;

import java.io.Serializable;

/**
 * One skit in the search, hot, history, favourite and choice lists. It is passed between screens
 * as an intent extra, hence Serializable.
 */
public class VideoPlayData implements Serializable {

    private String channel_type;
    private String cover_image;
    private String innerDataStr;
    /**
     * Last episode watched.
     */
    private int play_count;
    /**
     * Episode number, 1-based.
     */
    private int position;
    private String red_count;
    /**
     * 1 when unlocked.
     */
    private int status;
    private String title;
    /**
     * Episode count.
     */
    private int total;
    private String tv_id;
    /**
     * Video address.
     */
    private String url_prefix;

    public String getChannel_type() {
        return channel_type;
    }

    public String getCover_image() {
        return cover_image;
    }

    public String getInnerDataStr() {
        return innerDataStr;
    }

    public int getPlay_count() {
        return play_count;
    }

    public int getPosition() {
        return position;
    }

    public String getRed_count() {
        return red_count;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getTotal() {
        return total;
    }

    public String getTv_id() {
        return tv_id;
    }

    public String getUrl_prefix() {
        return url_prefix;
    }
}
