package com.dalnora.pack.fragment.dphome.entry;

import java.io.Serializable;
import java.util.List;

/**
 * One episode of the skit open in the player, built from the skit details for the episode sheet:
 * {@link #getPosition()} is the 1-based episode number, {@link #getStatus()} 1 when its red packet
 * is unlocked and {@link #getVideoStatus()} 1 when the episode itself is unlocked.
 */
public class VideoPlayDataDP implements Serializable {

    private String cover_image;
    private int is_collect;
    private int play_count;
    private int position;
    private int red_count;
    private int status;
    private String title;
    private Integer total;
    private String tv_id;
    private String tv_type;
    private List<Integer> unlock_list;
    private int videoStatus;

    public String getCover_image() {
        return cover_image;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public int getPlay_count() {
        return play_count;
    }

    public void setPlay_count(int play_count) {
        this.play_count = play_count;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRed_count(int red_count) {
        this.red_count = red_count;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public void setTv_id(String tv_id) {
        this.tv_id = tv_id;
    }

    public void setTv_type(String tv_type) {
        this.tv_type = tv_type;
    }

    public void setUnlock_list(List<Integer> unlock_list) {
        this.unlock_list = unlock_list;
    }

    public int getVideoStatus() {
        return videoStatus;
    }

    public void setVideoStatus(int videoStatus) {
        this.videoStatus = videoStatus;
    }
}
